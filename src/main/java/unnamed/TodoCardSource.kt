package unnamed

/**
 * Data class equality covers all four fields, including a null sessionId.
 */
data class TodoCardSource(val key: String, val noteId: String, val sourceType: TodoSourceType, val sessionId: String?)
