package unnamed

/** A reference that a question carries: its type ("note", "topic", ...) and the id of what it names. */
data class ChatItemRef(
    val type: String,
    val id: String?,
)
