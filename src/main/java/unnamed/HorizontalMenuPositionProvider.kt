/*
 * Computes a popup menu's x position from four inputs: the anchor's left edge, an alignment point
 * within the anchor, the popup's own alignment point taken with opposite sign, and a fixed offset.
 * Equality covers both alignments and the offset.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

class HorizontalMenuPositionProvider(
    val menuAlignment: AlignmentBias.HorizontalAlignment,
    val anchorAlignment: AlignmentBias.HorizontalAlignment,
    val offset: Int
) : HorizontalPosition {

    override fun calculatePosition(
        anchorBounds: ByteSource,
        windowSize: Long,
        popupContentSize: Int,
        layoutDirection: LayoutDirection
    ): Int {
        val anchorAligned = anchorAlignment.align(0, anchorBounds.width(), layoutDirection)
        // This is negated, so the popup's alignment point enters the combination as a subtraction
        // while the anchor's point is added.
        val popupAligned = -menuAlignment.align(0, popupContentSize, layoutDirection)
        // In right-to-left layouts the offset is mirrored, so an offset of 8 becomes -8.
        val resolvedOffset = if (layoutDirection == LayoutDirection.Ltr) offset else -offset
        return PositionMath.combine(anchorBounds.left, anchorAligned, popupAligned, resolvedOffset)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalMenuPositionProvider) return false
        return menuAlignment == other.menuAlignment &&
            anchorAlignment == other.anchorAlignment &&
            offset == other.offset
    }

    override fun hashCode(): Int {
        // Hashes the bias values, while equals compares the alignment objects themselves.
        var result = menuAlignment.bias.hashCode()
        result = 31 * result + anchorAlignment.bias.hashCode()
        return 31 * result + offset
    }

    override fun toString(): String {
        return "Horizontal(menuAlignment=$menuAlignment, anchorAlignment=$anchorAlignment, offset=$offset)"
    }
}
