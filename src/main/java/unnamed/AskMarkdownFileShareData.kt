/*
 * Immutable value grouping a title, summary and body as strings; equality compares all three.
 */
package unnamed

data class AskMarkdownFileShareData(
    val title: String,
    val summary: String,
    val content: String
)
