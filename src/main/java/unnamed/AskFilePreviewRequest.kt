/*
 * Carries one file's identity, URL, size and share text, and whether sharing is allowed.
 */
package unnamed

data class AskFilePreviewRequest(
    val fileId: String,
    val filename: String,
    val mimeType: String,
    val url: String,
    val size: Long,
    val shareTitle: String,
    val shareDescription: String,
    val allowShare: Boolean
)
