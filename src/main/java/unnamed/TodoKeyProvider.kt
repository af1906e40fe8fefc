package unnamed

class TodoKeyProvider(
    private val todos: List<TodoRecord>,
    private val map: LinkedHashMap<String, Long>
) : (Int) -> Long {

    override fun invoke(index: Int): Long {
        val todo = todos[index]
        return keyFor(todo.id, map)
    }
}
