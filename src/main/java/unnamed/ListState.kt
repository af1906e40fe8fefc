package unnamed

/**
 * A list's stored order of todo ids: orderTodos keeps the stored order for the todos still there
 * and puts new ones after them, then remembers the result.
 */
class ListState {
    var ids: List<String> = emptyList()

    fun orderTodos(todos: List<TodoRecord>): List<TodoRecord> {
        val byId = todos.associateBy { it.id }
        val stored = ids.filter { it in byId }
        val storedSet = stored.toSet()
        val ordered = stored.mapNotNull { byId[it] } + todos.filter { it.id !in storedSet }
        ids = ordered.map { it.id }
        return ordered
    }
}
