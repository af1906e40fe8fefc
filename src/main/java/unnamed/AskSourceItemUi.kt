/*
 * Immutable UI record for one source item: identifier, index, title, snippet and type are
 * required, and the other nine fields may be null.
 */
package unnamed

data class AskSourceItemUi(
    val uuid: String,
    val index: Int,
    val title: String,
    val snippet: String,
    val sourceType: SourceType,
    val url: String?,
    val noteId: String?,
    val contentId: String?,
    val fieldType: String?,
    val fieldName: String?,
    val sessionId: String?,
    val favicon: String?,
    val tool: String?,
    val host: String?,
)
