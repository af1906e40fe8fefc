/*
 * Places a dropdown popup next to its anchor within the window. Horizontal candidates are tried in
 * an order set by layout direction. Vertical candidates are tried as below the anchor, above it,
 * centred on its top, then against the window bottom. The first candidate that fits is taken. The
 * resulting popup rectangle is passed to onPositionCalculated before the offset is returned.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

data class DropdownMenuPositionProvider2(
    val contentOffset: DpOffset,
    val density: Density,
    val onPositionCalculated: (IntRect, IntRect) -> Unit
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // The 48dp margin must stay clear above and below the popup for a vertical candidate to
        // count as fitting.
        val verticalMargin = with(density) { 48.dp.roundToPx() }
        // The horizontal offset is mirrored for right-to-left layouts.
        val contentOffsetX = with(density) { contentOffset.x.roundToPx() } *
            (if (layoutDirection == LayoutDirection.Ltr) 1 else -1)
        val contentOffsetY = with(density) { contentOffset.y.roundToPx() }

        // Horizontal position
        val toRight = anchorBounds.left + contentOffsetX
        // toRight lines up the popup's left edge with the anchor's left, and toLeft lines up the
        // popup's right edge with the anchor's right. Example: with anchor 100..300, popup width
        // 150 and offset 0, toRight is 100 and toLeft is 150.
        val toLeft = anchorBounds.right - popupContentSize.width + contentOffsetX
        val toDisplayRight = windowSize.width - popupContentSize.width
        val toDisplayLeft = 0
        val x =
            if (layoutDirection == LayoutDirection.Ltr) {
                sequenceOf(
                    toRight,
                    toLeft,
                    // If the anchor gets outside of the window on the left, we want to position
                    // toDisplayLeft for proximity to the anchor. Otherwise, toDisplayRight.
                    if (anchorBounds.left >= 0) toDisplayRight else toDisplayLeft
                )
            } else {
                sequenceOf(
                    toLeft,
                    toRight,
                    // If the anchor gets outside of the window on the right, we want to position
                    // toDisplayRight for proximity to the anchor. Otherwise, toDisplayLeft.
                    if (anchorBounds.right <= windowSize.width) toDisplayLeft else toDisplayRight
                )
            }.firstOrNull {
                // A candidate fits only if the whole popup lies inside the window width. If no
                // candidate fits, toLeft is used even though it overflows.
                it >= 0 && it + popupContentSize.width <= windowSize.width
            } ?: toLeft

        // Vertical position
        val overlapAnchorBottom = anchorBounds.bottom + contentOffsetY
        val overlapAnchorTop = anchorBounds.top - popupContentSize.height + contentOffsetY
        val centerVertical = anchorBounds.top - popupContentSize.height / 2 + contentOffsetY
        val overlapWindowBottom = windowSize.height - popupContentSize.height
        // The first candidate is the anchor bottom, raised to at least the margin. Example: window
        // height 1000, margin 48, popup height 300, anchor top 750 and bottom 800. Placing at 800
        // ends at 1100, past 952, so it is rejected. The above-anchor value is 750-300 = 450,
        // which fits.
        val y =
            sequenceOf(
                maxOf(overlapAnchorBottom, verticalMargin),
                overlapAnchorTop,
                centerVertical,
                overlapWindowBottom - verticalMargin
            ).firstOrNull {
                it >= verticalMargin && it + popupContentSize.height <= windowSize.height - verticalMargin
            } ?: overlapAnchorTop
        // The callback runs on every position calculation with the anchor and the popup bounds at
        // the chosen x and y.
        onPositionCalculated(
            anchorBounds,
            IntRect(
                x,
                y,
                x + popupContentSize.width,
                y + popupContentSize.height
            )
        )
        return IntOffset(x, y)
    }

    override fun toString(): String =
        "DropdownMenuPositionProvider(contentOffset=" + contentOffset + ", density=" + density +
            ", onPositionCalculated=" + onPositionCalculated + ")"
}
