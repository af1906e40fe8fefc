/*
 * Saves noteTitle for noteTitleId through the view model; a null id means no update happens.
 */
package com.lorleto.prirelia.common.ui.note.detail

class NoteTitleUpdateCoroutine(
    private val noteTitleId: String?,
    private val activity: NoteDetailActivity,
    private val noteTitle: String,
    private val extra: String
) {
    suspend fun run() {
        noteTitleId?.let {
            activity.viewModel.updateNoteTitle(it, noteTitle)
        }

    }
}
