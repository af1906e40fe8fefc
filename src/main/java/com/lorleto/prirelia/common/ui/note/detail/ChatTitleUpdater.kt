/*
 * Renames one chat of the note the view model currently holds, then saves that chat through the
 * repository. A null note, a null chat list or no matching id leaves everything unchanged.
 */
package com.lorleto.prirelia.common.ui.note.detail

import data.ChatRecord
import kotlinx.coroutines.CoroutineScope
import model.ChatRef

class ChatTitleUpdater(
    private val activity: NoteDetailActivity,
    private val chatRef: ChatRef,
    private val title: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val noteRecord = activity.viewModel.noteRecordFlow.value
        var target: ChatRecord? = null
        if (noteRecord != null) {
            val chats = noteRecord.chats
            if (chats != null) {
                // The first chat with a matching id wins, and any later duplicates are ignored.
                for (candidate in chats) {
                    if (candidate.chatId == chatRef.chatId) {
                        target = candidate
                        break
                    }
                }
            }
        }

        val findChatRecord = target
        if (findChatRecord != null) {
            findChatRecord.updateTitle(title)
            // A match implies the note was non-null, and the title is set before the save.
            activity.viewModel.repository.saveChat(noteRecord, findChatRecord, true, true)
        }
    }
}
