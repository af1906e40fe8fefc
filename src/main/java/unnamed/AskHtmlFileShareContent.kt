/*
 * Pairs a title with an HTML string as one immutable share value.
 */
package unnamed

data class AskHtmlFileShareContent(
    val title: String,
    val html: String,
)
