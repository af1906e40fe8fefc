/*
 * Saves text into the view model's current note, and does nothing if no note is loaded.
 */
package unnamed

internal class NoteDetailSaveAction(
    private val viewModel: NoteDetailViewModel,
    private val text: String,
) {
    suspend fun run() {
        val currentNote = viewModel.note.value ?: return
        viewModel.noteRepository.updateText(currentNote, text)
    }
}
