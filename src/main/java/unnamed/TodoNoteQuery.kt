package unnamed

private suspend fun todoNoteByIdQuery(
    viewModel: MainViewModel,
    todoItem: TodoItem
): NoteItem? {
    return viewModel.repository.getNoteById(
        noteId = todoItem.noteId,
        withTerms = true
    )
}
