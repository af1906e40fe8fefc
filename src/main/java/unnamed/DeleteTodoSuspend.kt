package unnamed

/**
 * Deletes the given todo.
 */
suspend fun MainViewModel.deleteTodo(record: TodoRecord) {
    // Wraps the single record in a list to reuse the batch delete.
    noteRepository.deleteTodos(listOf(record))
}
