/*
 * Fills two Compose states for a note: the stored memo value first, then whether the view model
 * reports the note as processing.
 */
package unnamed

import androidx.compose.runtime.MutableState

class NoteDetailMemoLoader(
    private val memoState: MutableState<Long?>,
    private val viewModel: NoteDetailViewModel,
    private val noteId: String,
    private val flagState: MutableState<Boolean>
) {
    suspend fun load() {
        memoState.value = viewModel.noteRepository.getLongValue(noteId, "memo")
        flagState.value = viewModel.isProcessing(noteId)
    }
}
