/*
 * Updates the current note's title through the repository, and does nothing when no note is
 * loaded.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveNoteTitle(viewModel: NoteDetailViewModel, title: String) {
    viewModel.noteState.value?.let { viewModel.noteRepository.updateTitle(it, title) }
}
