package unnamed

/**
 * Holds the dao and id so the lookup can run later as a suspend call.
 */
private class TodoSelectOneByIdCoroutine(
    private val dao: TodoDao2,
    private val todoId: String,
) {
    /** Loads a single todo by its id. */
    suspend fun invoke() = dao.selectTodoById(todoId)
}
