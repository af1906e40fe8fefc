/*
 * Deletes a memo of the view model's current note through its repository.
 */
package unnamed

suspend fun deleteMemo(viewModel: NoteDetailViewModel, memoId: String): Any? {
    val noteId = viewModel.getNoteId()
    return viewModel.noteRepository.deleteMemo(noteId, memoId)
}
