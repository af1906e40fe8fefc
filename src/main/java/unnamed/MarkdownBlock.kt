/*
 * Three block kinds: plain Markdown text, a table of string rows with alignments, and code with
 * its language.
 */
package unnamed

sealed interface MarkdownBlock {
    data class Text(val markdown: String) : MarkdownBlock
    data class Table(val rows: ArrayList<ArrayList<String>>, val alignments: ArrayList<*>) : MarkdownBlock
    data class Code(val language: String, val content: String) : MarkdownBlock
}
