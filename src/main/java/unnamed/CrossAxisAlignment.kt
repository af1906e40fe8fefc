/*
 * Computes a child's cross-axis offset by one of three rules: a horizontal alignment, a vertical
 * alignment, or an alignment line read from the child. Each subclass turns child size and
 * available space into an offset; only the alignment-line variant overrides alignmentLineOffset,
 * which otherwise returns null.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.drawscope.DrawScope

sealed class CrossAxisAlignment {
    internal abstract fun calculateChildPosition(
        size: Int,
        space: Int,
        layoutDirection: LayoutDirection,
        placeable: DrawScope,
        placeableIndex: Int
    ): Int

    open internal fun alignmentLineOffset(placeable: DrawScope): Int? = null

    data class HorizontalCrossAxisAlignment(val horizontal: Alignment.Horizontal) :
        CrossAxisAlignment() {
        override fun calculateChildPosition(
            size: Int,
            space: Int,
            layoutDirection: LayoutDirection,
            placeable: DrawScope,
            placeableIndex: Int
        ): Int = horizontal.align(space, size, layoutDirection)
    }

    data class VerticalCrossAxisAlignment(val vertical: Alignment.Vertical) : CrossAxisAlignment() {
        override fun calculateChildPosition(
            size: Int,
            space: Int,
            layoutDirection: LayoutDirection,
            placeable: DrawScope,
            placeableIndex: Int
        ): Int = vertical.align(space, size)
    }

    class AlignmentLineCrossAxisAlignment(val alignmentLine: AlignmentLineProvider.BlockLineProvider) :
        CrossAxisAlignment() {
        override fun calculateChildPosition(
            size: Int,
            space: Int,
            layoutDirection: LayoutDirection,
            placeable: DrawScope,
            placeableIndex: Int
        ): Int {
            val linePosition = alignmentLine.provideLine(placeable)
            // Int.MIN_VALUE marks a missing alignment line
            return if (linePosition != Int.MIN_VALUE) {
                val providedValue = placeableIndex - linePosition
                if (layoutDirection == LayoutDirection.Rtl) size - space - providedValue else providedValue
            } else {
                // Without a line the child is placed at 0.
                0
            }
        }

        override fun alignmentLineOffset(placeable: DrawScope): Int = alignmentLine.provideLine(placeable)
    }
}
