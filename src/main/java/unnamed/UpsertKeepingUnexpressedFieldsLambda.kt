package unnamed

/**
 * Returns a deferred action; nothing is merged until the lambda runs.
 */
internal fun upsertKeepingUnexpressedFields(dao: TodoDao, todos: List<TodoRecord>): suspend () -> Unit = {
    TodoDao2.mergeTodoFieldsAsync(dao, todos)
}
