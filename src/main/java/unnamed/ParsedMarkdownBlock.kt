/*
 * Bundles a parsed markdown block with a next line index and an end offset.
 */
package unnamed

data class ParsedMarkdownBlock(
     val block: MarkdownBlock,
     val nextLineIndex: Int,
     val endOffset: Int
)
