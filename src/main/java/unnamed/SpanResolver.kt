/*
 * Adjusts a span while one of its handles moves. It snaps only the moving handle's anchor and
 * returns the previous span unchanged when snapping lands on the same anchor. Otherwise it builds
 * a new span, which SpanAdjustments normalizes.
 */
package unnamed

class SpanResolver : SpanStrategy {
    override fun adjust(foldingFeature: SpanLayout): Span {
        // When there is no previous span, the fallback default strategy decides the result.
        val foldBounds = foldingFeature.previousSpan()
            ?: return SpanAdjustments.adjustWith(foldingFeature, SpanStrategy.Defaults.Fallback)

        var topOrLeft = foldBounds.start
        var bottomOrRight = foldBounds.end

        // Only the handle that is being moved gets adjusted; the other one stays.
        if (foldingFeature.isStartHandle()) {
            val foldingRect = SpanAdjustments.snapAnchor(foldingFeature, foldingFeature.startInfo(), topOrLeft)
            if (foldingRect == topOrLeft) {
                return foldBounds
            }
            topOrLeft = foldingRect
        } else {
            val foldingRect = SpanAdjustments.snapAnchor(foldingFeature, foldingFeature.endInfo(), bottomOrRight)
            if (foldingRect == bottomOrRight) {
                return foldBounds
            }
            bottomOrRight = foldingRect
        }

        // True when crossStatus is CROSSED, or when it is COLLAPSED and the start offset exceeds
        // the end offset. For example, start 12 and end 5 give true, while equal offsets give
        // false.
        val shouldSeparateSurfaces = foldingFeature.crossStatus() == SpanDirection.CROSSED ||
            (foldingFeature.crossStatus() == SpanDirection.COLLAPSED && topOrLeft.offset > bottomOrRight.offset)

        val resolvedFeature = Span(topOrLeft, bottomOrRight, shouldSeparateSurfaces)
        return SpanAdjustments.normalize(resolvedFeature, foldingFeature)
    }
}
