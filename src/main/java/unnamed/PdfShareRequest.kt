/*
 * Pairs a share title with HTML content as a value type.
 */
package unnamed

data class PdfShareRequest(
    val title: String,
    val html: String
)
