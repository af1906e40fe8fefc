/*
 * Computes text ranges that span one on-screen height forward or backward from an offset, using a
 * TextLayoutResult and the height of a SemanticsNode's bounds in the root. Both lateinit
 * properties must be set before either range method runs. Each range method finds the line at its
 * offset, moves by the node's height to a target line, turns that line into an offset through
 * getLineIndexInDirection, and passes the two offsets to setPair.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

public class TextOffsetMapper(kind: Int) : ResumableTask(kind) {
    public companion object {
        public var instance: TextOffsetMapper? = null
        val rtlDirection: ResolvedTextDirection = ResolvedTextDirection.Rtl
        val ltrDirection: ResolvedTextDirection = ResolvedTextDirection.Ltr
    }

    public lateinit var layoutResult: TextLayoutResult
    public lateinit var node: SemanticsNode

    /**
     * Returns null for an empty source, for an offset at or past the text length, or when reading
     * the node's bounds throws IllegalStateException; a negative offset starts at 0.
     */
    public override fun createArray(messageId: Int): IntArray? {
        if (source.length > 0) {
            if (messageId < source.length) {
                val height: Int
                try {
                    val bounds = node.boundsInRoot
                    height = Math.round(bounds.bottom - bounds.top)
                } catch (e: IllegalStateException) {
                    return null
                }
                val start = if (messageId <= 0) 0 else messageId
                val line = layoutResult.multiParagraph.getLineForOffset(start)
                // Moves one page height below the current line, stopping at the last line
                val lineTop = layoutResult.multiParagraph.getLineTop(line) + height
                val lastLineTop = layoutResult.multiParagraph.getLineTop(layoutResult.multiParagraph.lineCount - 1)
                // Example: with a current line top of 100 and a node height of 300, the end is the
                // line at y 400, unless 400 is at or below the last line's top, in which case the
                // range runs to the final line.
                val endLine = if (lineTop < lastLineTop) {
                    layoutResult.multiParagraph.getLineForVerticalPosition(lineTop)
                } else {
                    layoutResult.multiParagraph.lineCount
                }
                // Adding one to the boundary character of the chosen line makes the range end
                // exclusive.
                return setPair(
                    start,
                    getLineIndexInDirection(
                        lineIndex = endLine - 1,
                        textDirection = ltrDirection
                    ) + 1
                )
            }
        }
        return null
    }

    /**
     * Pages backward: offsets beyond the text length are clamped to it, and offsets of zero or
     * less return null.
     */
    public override fun createIntArray(messageId: Int): IntArray? {
        if (source.length > 0) {
            if (messageId > 0) {
                val height: Int
                try {
                    val bounds = node.boundsInRoot
                    height = Math.round(bounds.bottom - bounds.top)
                } catch (e: IllegalStateException) {
                    return null
                }
                val end = if (source.length <= messageId) source.length else messageId
                val line = layoutResult.multiParagraph.getLineForOffset(end)
                // Moves one page height above the current line, stopping at the first line
                val float = layoutResult.multiParagraph.getLineTop(line) - height
                val i3 =
                    if (float > 0.0f) layoutResult.multiParagraph.getLineForVerticalPosition(float) else 0
                // At the very end of the text, a target line above the current one is moved down
                // by one line.
                val lineIndexInDirection = getLineIndexInDirection(
                    lineIndex = if (end == source.length && i3 < line) i3 + 1 else i3,
                    textDirection = rtlDirection
                )
                return setPair(lineIndexInDirection, end)
            }
        }
        return null
    }

    /**
     * Gives the line's start offset when its paragraph direction differs from textDirection,
     * otherwise the offset of its last character.
     */
    public fun getLineIndexInDirection(
        lineIndex: Int,
        textDirection: ResolvedTextDirection
    ): Int {
        return if (textDirection !== layoutResult.getParagraphDirection(layoutResult.getLineStart(lineIndex))) {
            layoutResult.getLineStart(lineIndex)
        } else layoutResult.getLineEnd(lineIndex) - 1
    }
}
