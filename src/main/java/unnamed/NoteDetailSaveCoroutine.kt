/*
 * Saves the given title and content through the view model's note repository.
 */
package unnamed

internal suspend fun saveNoteDetail(
    viewModel: NoteDetailViewModel,
    title: String,
    content: String
) {
    viewModel.noteRepository.saveNote(title, content)
}
