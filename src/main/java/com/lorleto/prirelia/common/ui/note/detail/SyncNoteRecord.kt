/*
 * Saves the current note, if there is one, through the repository, then asks the view model to
 * sync pending changes; the sync runs even when there is no note.
 */
package com.lorleto.prirelia.common.ui.note.detail

internal class SyncNoteRecord(
    private val activity: NoteDetailActivity,
) {

    suspend operator fun invoke() {
        with(activity) {
            with(noteDetailViewModel()) {
                noteState.value?.let { note ->
                    noteRepository.saveNote(note, true)
                }
            }

            noteDetailViewModel().syncPending()
        }
    }
}
