/*
 * Drives the controller from bounds received on the tracker's channel. Each pass receives one
 * bounds value, adds its packed start to the velocity trackers, merges in any combineBounds
 * result, and then calls step. The loop ends only when step reports isRtl.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun TrackpadDispatchContinuation(
    tracker: BoundsSelectionTracker,
    axisController: DragSelectionController,
    boundsRef: Ref.ObjectRef<BoundsSelectionTracker.Bounds>,
    mapper: LongMapper
): Unit {
    // The initial bounds are checked before any receive, so a set isRtl flag returns without
    // reading the channel.
    if (step(tracker, axisController, boundsRef, mapper)) return
    var nextBounds = ScopeFactory.withScope(BusyReceiveCoroutine(tracker.boundsChannel))
    while (true) {
        boundsRef.element = nextBounds
        val bounds = boundsRef.element
        val trackers = tracker.velocityTrackers
        // Packed offset: x in the high 32 bits, y in the low 32 bits
        trackers.horizontal.addPoint(bounds.end, Float.fromBits((bounds.start shr 32).toInt()))
        trackers.vertical.addPoint(bounds.end, Float.fromBits((bounds.start and 0xffffffffL).toInt()))
        // A non-null result is recorded and merged, so step sees both updates as one bounds value.
        val combinedBounds = BoundsSelectionTracker.combineBounds(tracker.boundsChannel)
        if (combinedBounds != null) {
            val combinedTrackers = tracker.velocityTrackers
            combinedTrackers.horizontal.addPoint(combinedBounds.end, Float.fromBits((combinedBounds.start shr 32).toInt()))
            combinedTrackers.vertical.addPoint(combinedBounds.end, Float.fromBits((combinedBounds.start and 0xffffffffL).toInt()))
            boundsRef.element = boundsRef.element.merge(combinedBounds)
        }
        if (step(tracker, axisController, boundsRef, mapper)) return
        nextBounds = ScopeFactory.withScope(BusyReceiveCoroutine(tracker.boundsChannel))
    }
}

/**
 * Maps the start offset along the drag axis and passes it to the controller, and its return value
 * is the caller's exit flag.
 */
private fun step(
    tracker: BoundsSelectionTracker,
    axisController: DragSelectionController,
    boundsRef: Ref.ObjectRef<BoundsSelectionTracker.Bounds>,
    mapper: LongMapper
): Boolean {
    val pickAxisComponent = axisController.pickAxisComponent(axisController.negateIfReversed(boundsRef.element.start))
    val controller = tracker.controller
    controller.consume(controller.negateIfReversed(mapper.map(1, controller.alignToAxis(controller.nanos(pickAxisComponent)))))
    return boundsRef.element.isRtl
}
