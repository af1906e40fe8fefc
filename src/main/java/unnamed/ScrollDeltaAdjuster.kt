package unnamed

import kotlin.math.absoluteValue
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.pager.PagerState

/**
 * A [qu3] that takes the adjustment of [wrapped]. While the fling runs past the viewport, the
 * distance is extended page by page until it covers that adjustment; otherwise it is bound to the
 * nearest page edge within the viewport.
 */
class ScrollDeltaAdjuster(
    private val layoutInfo: PagerState,
    private val wrapped: qu3,
    private val layoutDirection: LayoutDirection
) : qu3 {
    override fun a(
        delta: Float,
        absoluteFlingPosition: Float,
        viewportMainAxisSize: Float
    ): Float {
        val wrappedAdjustment = wrapped.a(delta, absoluteFlingPosition, viewportMainAxisSize)
        //  if we are over/under-scrolling
        val overscrolling = delta > 0 && absoluteFlingPosition + delta > viewportMainAxisSize ||
            delta <= 0 && absoluteFlingPosition + delta <= 1f
        // This branch runs only when the fling leaves the viewport and the wrapped adjustment is
        // nonzero. A zero adjustment falls through to the in-viewport rule.
        if (wrappedAdjustment.absoluteValue != 0f && overscrolling) {
            //  step whole pages until the wrapped adjustment is reached
            var distance = -1f * (
                if (layoutDirection == LayoutDirection.Rtl && layoutInfo.n().orientation == Orientation.Horizontal) {
                    -layoutInfo.f + layoutInfo.q()
                } else {
                    layoutInfo.f
                }
                )
            // Example: f = 30, q() = 100, wrapped adjustment 250 steps -30, 70, 170, 270. The
            // result reaches or passes the adjustment.
            while (wrappedAdjustment > 0 && distance < wrappedAdjustment) {
                distance += layoutInfo.q()
            }
            while (wrappedAdjustment < 0 && distance > wrappedAdjustment) {
                distance -= layoutInfo.q()
            }
            return distance
        }
        //  already aligned to a page
        if (layoutInfo.f.absoluteValue < 1e-6) return 0f

        var distance = -1f * (
            if (layoutDirection == LayoutDirection.Rtl && layoutInfo.n().orientation == Orientation.Horizontal) {
                -layoutInfo.f + layoutInfo.q()
            } else {
                layoutInfo.f
            }
            )
        // Horizontal RTL mirrors the m() test and adds a page when it is false.
        if (layoutDirection == LayoutDirection.Rtl && layoutInfo.n().orientation == Orientation.Horizontal) {
            if (!layoutInfo.m()) {
                distance += layoutInfo.q()
            }
        } else {
            if (layoutInfo.m()) distance += layoutInfo.q()
        }
        // The result never exceeds one viewport in either direction.
        return distance.coerceIn(-viewportMainAxisSize, viewportMainAxisSize)
    }
}
