/*
 * Toolbar action for a note detail: a trashed note is deleted from the repository, any other is
 * pushed, then onComplete runs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DetailToolbarAction(
    val noteInfo: NoteRecord,
    val detailState: NoteDetailViewModel,
    val onComplete: () -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (noteInfo.isTrashed()) {
            detailState.noteRepository.deleteNote(detailState.noteId, true, true)
        } else {
            detailState.pushNote(true)
        }
        onComplete()
    }
}
