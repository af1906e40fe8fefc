/*
 * Immutable record of one file's ids, name, MIME type, size and URL.
 */
package unnamed

data class AgentSessionFile(
    val id: String,
    val messageId: String?,
    val filename: String,
    val mimeType: String?,
    val fileSize: String?,
    val cosUrl: String?,
)
