package unnamed

import kotlin.jvm.internal.Ref

// Scrolls by the change since the previous frame and adds the consumed amount
// to the accumulated offset.
internal class ScrollOffsetUpdater(
    private val accumulatedOffset: Ref.FloatRef,
    private val selectionRegionController: SelectionRegionController,
    private val velocityTracker: OffsetConsumer,
) : (Float, Float) -> Unit {
    override fun invoke(xOffset: Float, yOffset: Float) {
        // xOffset is absolute, so only the change since the accumulated offset is scrolled.
        val deltaPx = xOffset - accumulatedOffset.element
        val currentOffsetVector =
            selectionRegionController.toOffsetVector(selectionRegionController.applyDirection(deltaPx))
        val consumedVector = velocityTracker.getAxisComponent(currentOffsetVector)
        val projectedDelta =
            selectionRegionController.applyDirection(selectionRegionController.mapValue(consumedVector))
        // Only the consumed amount is added, so any unconsumed remainder shows up again in the
        // next delta.
        accumulatedOffset.element += projectedDelta
    }
}
