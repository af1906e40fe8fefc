package unnamed

/**
 * A todo's remark as the server holds it, checked against the local todo's id, owner and version;
 * remarkPresent tells a remark the server cleared (null) from one it did not send.
 */
data class TodoChange(
    val todoId: String,
    val uid: String,
    val remark: String?,
    val remarkPresent: Boolean,
    val version: Int,
)
