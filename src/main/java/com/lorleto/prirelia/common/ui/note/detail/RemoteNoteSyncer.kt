/*
 * Syncs a note for the given chat through the view model when a note id is present. With a null
 * note id the block does nothing.
 */
package com.lorleto.prirelia.common.ui.note.detail

import kotlinx.coroutines.CoroutineScope

class RemoteNoteSyncer(
    private val noteId: String?,
    private val activity: NoteDetailActivity,
    private val chatId: String,
    private val title: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Copying into a local lets the null check smart-cast the id for the call.
        val resolvedNoteId = noteId
        if (resolvedNoteId != null) {
            activity.viewModel.syncRemoteNote(resolvedNoteId, chatId)
            // the view model is read again once the sync returns
            activity.viewModel
        }
    }
}
