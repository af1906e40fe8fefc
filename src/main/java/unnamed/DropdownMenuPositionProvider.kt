/*
 * Places a popup relative to its anchor by trying a fixed list of candidate x positions and then
 * of y positions, keeping the first that fits the window. The last candidate in each list is
 * chosen by which half of the window anchorBounds.a() falls in, and it is used even when nothing
 * fits. Vertical fits must leave verticalMargin free at the top and bottom. The final rectangle
 * goes to onPositionCalculated before the offset is returned. Two providers made from equal
 * constructor properties compare equal and hash alike.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

internal class DropdownMenuPositionProvider(
    val contentOffset: DpOffset,
    val density: Density,
    val verticalMargin: Int = with(density) { 48.dp.roundToPx() },
    val onPositionCalculated: (IntRect, IntRect) -> Unit,
) : PopupPositionProvider {
    private val e: ge0
    private val f: ge0
    private val g: qvy
    private val h: qvy
    private val i: he0
    private val j: he0
    private val k: he0
    private val l: rvy
    private val m: rvy

    init {
        // The pixel offsets are computed once here from contentOffset and density, both of which
        // are vals.
        val offsetX = with(density) { contentOffset.x.roundToPx() }
        e = ge0(Alignment.Start, Alignment.Start, offsetX)
        f = ge0(Alignment.End, Alignment.End, offsetX)
        g = qvy(o5.c)
        h = qvy(o5.d)
        val offsetY = with(density) { contentOffset.y.roundToPx() }
        i = he0(Alignment.Top, Alignment.Bottom, offsetY)
        j = he0(Alignment.Bottom, Alignment.Top, offsetY)
        k = he0(Alignment.CenterVertically, Alignment.Top, offsetY)
        l = rvy(Alignment.Top, verticalMargin)
        m = rvy(Alignment.Bottom, verticalMargin)
    }

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // The x of anchorBounds.a() is compared with half the window width to choose between g and
        // h as the last horizontal candidate.
        val isStart = anchorBounds.a().x < windowSize.width / 2
        val horizontalAlignment = if (isStart) g else h

        val anchorAlignments =
            listOf(
                e,
                f,
                horizontalAlignment,
            )
        var x = 0

        // The local counters i and j shadow the fields of the same names, which is why the
        // vertical list uses this.i and this.j.
        var i = 0
        do {
            x =
                anchorAlignments[i].a(
                    anchorBounds,
                    windowSize,
                    popupContentSize.width,
                    layoutDirection,
                )
            // The last candidate is taken without a check, so x always holds a value; with a
            // window 1000 wide and a popup 300 wide, x = 800 fails because 1100 > 1000, and a next
            // x of 200 is kept.
            if (i == anchorAlignments.size - 1) {
                break
            } else if (x >= 0 && x + popupContentSize.width <= windowSize.width) {
                break
            }
        } while (++i < anchorAlignments.size)

        val isTop = anchorBounds.a().y < windowSize.height / 2
        val verticalAlignment =
            if (isTop) l else m
        val verticalAlignments =
            listOf(
                this.i,
                this.j,
                this.k,
                verticalAlignment,
            )
        var y = 0
        var j = 0
        do {
            y =
                verticalAlignments[j].a(
                    anchorBounds,
                    windowSize,
                    popupContentSize.height,
                )
            if (j == verticalAlignments.size - 1) {
                break
            } else if (
                y >= verticalMargin &&
                y + popupContentSize.height <= windowSize.height - verticalMargin
            ) {
                break
            }
        } while (++j < verticalAlignments.size)

        val menuOffset = IntOffset(x, y)
        // The callback gets the anchor bounds and the menu's final rectangle, built from the
        // chosen offset and the popup size.
        onPositionCalculated(
            anchorBounds,
            IntRect(menuOffset, popupContentSize),
        )
        return menuOffset
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownMenuPositionProvider) return false

        if (contentOffset != other.contentOffset) return false
        if (density != other.density) return false
        if (verticalMargin != other.verticalMargin) return false
        // The callback is compared with its own equals, just like the other constructor
        // properties.
        if (onPositionCalculated != other.onPositionCalculated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + verticalMargin.hashCode()
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String {
        return "DropdownMenuPositionProvider(contentOffset=${contentOffset}, " +
                "density=${density}, " +
                "verticalMargin=${verticalMargin}, " +
                "onPositionCalculated=${onPositionCalculated})"
    }
}
