/*
 * Finds the text range of a whole layout line next to a caret, returning it as a start and end
 * pair from setPair, or null when no such line exists. getIteratorStart uses the caret's line or
 * the one after it, and getIteratorEnd uses the caret's line or the one before it. Both pick their
 * bounds through resolveOffset, which compares a direction with the paragraph direction at the
 * line start. layoutResult is lateinit and must be assigned before either method runs.
 */
package unnamed

internal class BidiCaretNavigator(kind: Int) : ResumableTask(kind) {
    lateinit var layoutResult: TextLayout

    override fun getIteratorStart(caretOffset: Int): IntArray? {
        // With empty text, or a caret at or past the inherited offset's length, there is no
        // following line, so the result is null.
        if (offset.length <= 0 || caretOffset >= offset.length) return null
        val iterationOffset =
            if (caretOffset < 0) {
                layoutResult.lines.lineForOffset(0)
            } else {
                val currentLine = layoutResult.lines.lineForOffset(caretOffset)
                // Keeps the caret's line only when the caret sits exactly on its rtl-resolved
                // offset; in an LTR paragraph that is the line start, so a caret at 15 on a line
                // spanning 10 to 19 moves on to the next line.
                if (resolveOffset(currentLine, rtlDirection) != caretOffset) currentLine + 1 else currentLine
            }
        // Stepping past the last line yields null instead of an out-of-range line index.
        if (iterationOffset >= layoutResult.lines.lineCount) return null
        val incomeSelection = resolveOffset(iterationOffset, rtlDirection)
        val outcomeSelection =
            1 + resolveOffset(iterationOffset, ltrDirection)

        return setPair(incomeSelection, outcomeSelection)
    }

    override fun getIteratorEnd(caretOffset: Int): IntArray? {
        // A caret at or before 0 has no preceding line.
        if (offset.length <= 0 || caretOffset <= 0) return null

        val iterationOffset =
            if (caretOffset > offset.length) {
                layoutResult.lines.lineForOffset(offset.length)
            } else {
                val currentLine = layoutResult.lines.lineForOffset(caretOffset)
                // Keeps the caret's line only when the caret equals its ltr-resolved offset plus
                // one, which is just past its last character in an LTR paragraph; otherwise it
                // steps back one line.
                if (resolveOffset(currentLine, ltrDirection) + 1 != caretOffset) currentLine - 1 else currentLine
            }
        // A step back from the first line gives -1, which means there is no range.
        if (iterationOffset < 0) return null

        val incomeSelection =
            resolveOffset(iterationOffset, rtlDirection)
        val outcomeSelection =
            1 + resolveOffset(iterationOffset, ltrDirection)

        return setPair(incomeSelection, outcomeSelection)
    }

    // Start of the line when [direction] differs from its paragraph's direction, otherwise its last character.
    fun resolveOffset(lineIndex: Int, direction: BidiDirection): Int {
        val lineStart = layoutResult.lineStart(lineIndex)
        return if (direction != layoutResult.paragraphDirection(lineStart)) {
            layoutResult.lineStart(lineIndex)
        } else {
            layoutResult.lineEnd(lineIndex) - 1
        }
    }

    companion object {
        var instance: BidiCaretNavigator? = null

        val rtlDirection = BidiDirection.Rtl
        val ltrDirection = BidiDirection.Ltr
    }
}
