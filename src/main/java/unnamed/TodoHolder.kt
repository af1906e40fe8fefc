package unnamed

/**
 * 待办。
 */
data class TodoHolder(val todo: TodoRecord) {
    override fun toString(): String = "Todo(todo=$todo)"
}
