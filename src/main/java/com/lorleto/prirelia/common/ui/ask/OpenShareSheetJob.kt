/*
 * Fetches a note's full payload and hands it to DocumentOpener.shareNote, with a title and chat
 * type chosen from the note and the view model.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import unnamed.DocumentOpener

private class OpenShareSheetJob(
    private val viewModel: AskChatViewModel,
    private val note: DirectiveItem.NoteRef,
    private val context: Context,
    private val scope: CoroutineScope,
    private val shareName: String
) {

    suspend fun run() {
        val noteId = note.noteId
        // A blank noteId or a null fetch result ends the job without sharing.
        val notePayload = noteId
            .takeIf { it.isNotBlank() }
            ?.let { id -> viewModel.askService.fetchNote(id, true) }
            ?: return

        // Falls back to the reference's own title when the fetched title is blank.
        val title = notePayload.title
            .takeIf { it.isNotBlank() } ?: note.title
        val chatType = if (viewModel.getSourceType() == "askai") {
            "askai_chat"
        } else {
            "note_chat"
        }

        // shareName is passed as both source and eventSource.
        DocumentOpener.shareNote(
            context = context,
            scope = scope,
            payload = notePayload,
            chatService = viewModel.chatService,
            analytics = viewModel.analytics,
            source = shareName,
            title = title,
            eventSource = shareName,
            chatType = chatType
        )
    }

}
