package unnamed

/**
 * list defaults to null, so null and an empty list stay distinct.
 */
data class TodoVersionResponse(
    var list: List<TodoVersion>? = null
)
