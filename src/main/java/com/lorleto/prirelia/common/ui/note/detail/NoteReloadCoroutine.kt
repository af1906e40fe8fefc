/*
 * Reloads the note through the view model, then syncs the cards afterwards.
 */
package com.lorleto.prirelia.common.ui.note.detail

class NoteReloadCoroutine(
    private val activity: NoteDetailActivity
) {
    suspend fun run() {
        activity.viewModel.reloadNote()
        activity.viewModel.syncCards()
    }
}
