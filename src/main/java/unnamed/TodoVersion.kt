package unnamed

/**
 * Properties are var, so mutating one changes equals and hashCode, breaking hashed collections.
 */
data class TodoVersion(
    var todoId: String = "",

    var version: Int = 0,

    var isDeleted: Boolean = false,
)
