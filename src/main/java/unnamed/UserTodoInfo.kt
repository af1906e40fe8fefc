package unnamed

data class UserTodoInfo(
    var todoId: String = "",
    var title: String = "",
    var data: String? = null,
    var isDeleted: Boolean = false,
    var version: Int = 0
) {
    /**
     * Builds a record that is never deleted, with data from ApiRequests.gson.
     */
    constructor(todoItem: TodoRecord) : this(
        todoItem.id,
        todoItem.title,
        ApiRequests.gson.toJson(todoItem),
        false,
        todoItem.version
    )
}
