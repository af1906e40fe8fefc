/*
 * Buffers pointer positions and turns them into selection updates. isVisibleAt takes an event's
 * primary change, flips the sign of its packed coordinates and queues its historical and current
 * positions as Bounds in boundsChannel. emitElement records an element's position in layoutState
 * by time. It then drains and merges whatever is queued, runs a TrackingStep, and reports the x
 * and y read back at Float.MAX_VALUE as a SelectionRange. The channel is the only link between the
 * two paths.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel

class BoundsSelectionTracker(
    controller: DragSelectionController,
    layout: SelectionLayout,
    density: DensityProvider,
) : BaseSelectionTracker(controller, layout, density) {

    /**
     * Capacity Int.MAX_VALUE is Channel.UNLIMITED, so trySend fails only once the channel is
     * closed, never because it is full.
     */
    val boundsChannel: Channel<Bounds> =
        Channel(capacity = Int.MAX_VALUE)

    var job: TrackerJob? = null

    suspend fun emitElement(
        controller: DragSelectionController,
        element: Bounds,
    ) {
        val layoutState = layoutState
        // Wrapped in a Ref so the value can be swapped for the merged bounds and handed to
        // TrackingStep.
        val boundsRef = Ref.ObjectRef<Bounds>()
        boundsRef.element = element
        val elementTime = element.end
        val elementPosition = element.start
        // start packs two float bit patterns, x in the high 32 bits and y in the low 32, stored
        // under the time in end; for example 0x3F800000_40000000 gives x 1.0 and y 2.0.
        layoutState.x.put(elementTime, Float.fromBits((elementPosition shr 32).toInt()))
        layoutState.y.put(elementTime, Float.fromBits((elementPosition and 4294967295L).toInt()))

        // Only the merged result of the drained queue gets its own x and y entry, at its latest
        // end time, before being merged into the element; with an empty queue this block is
        // skipped.
        Companion.combineBounds(boundsChannel)?.let { outside ->
            val outsideTime = outside.end
            val outsidePosition = outside.start
            layoutState.x.put(outsideTime, Float.fromBits((outsidePosition shr 32).toInt()))
            layoutState.y.put(outsideTime, Float.fromBits((outsidePosition and 4294967295L).toInt()))
            boundsRef.element = boundsRef.element.merge(outside)
        }
        runTracking(TrackingStep(this, controller, boundsRef))

        val packed = packFloats(layoutState.x.get(Float.MAX_VALUE), layoutState.y.get(Float.MAX_VALUE))
        onSelection(SelectionRange(packed))
    }

    fun isVisibleAt(event: PointerEventData): Boolean {
        val change = PointerChanges.primary(event.changes)
            ?: return isTracking

        var hasVisibleHistory = false
        for (historical in change.historical ?: emptyList()) {
            // Flips the sign of both packed coordinates.
            val historicalPosition = historical.position xor -0x7fffffff80000000L
            val historicalOffset = controller.negateIfReversed(historicalPosition)
            // Only positions with a nonzero axis value after negateIfReversed are queued, and
            // historical entries never set isRtl.
            if (controller.axisSelector(historicalOffset) != 0f) {
                val result = boundsChannel.trySend(
                    Bounds(
                        isRtl = false,
                        start = historicalPosition,
                        end = historical.uptimeMillis,
                    ),
                )
                // Sticky: once any send succeeds the flag stays true.
                if (!result.isFailure || hasVisibleHistory) {
                    hasVisibleHistory = true
                }
            }
        }

        val currentPosition = change.position xor -0x7fffffff80000000L
        val currentOffset = controller.negateIfReversed(currentPosition)
        val isFinalEvent = event.type == 12
        // Event type 12 is queued even with a zero axis value, and it is the only case that sets
        // isRtl.
        if (controller.axisSelector(currentOffset) != 0f || isFinalEvent) {
            val result = boundsChannel.trySend(
                Bounds(
                    isRtl = isFinalEvent,
                    start = currentPosition,
                    end = change.uptimeMillis,
                ),
            )
            if (!result.isFailure || hasVisibleHistory) {
                hasVisibleHistory = true
            }
        }
        // With nothing queued, or no primary change, the answer falls back to isTracking.
        return if (hasVisibleHistory) true else isTracking
    }

    companion object {
        /** Drains everything queued in [source] and merges it into one value. */
        fun combineBounds(source: Channel<Bounds>): Bounds? {
            val receiveNext = { source.tryReceive().getOrNull() }
            var combined: Bounds? = null
            // Pulls with non-suspending tryReceive until it gets null (empty or closed), folding
            // each item with merge; an empty channel returns null.
            for (bounds in iterator<Bounds> { while (true) yield(receiveNext() ?: break) }) {
                combined = if (combined == null) {
                    bounds
                } else {
                    combined.merge(bounds)
                }
            }
            return combined
        }
    }

    class Bounds(
        val isRtl: Boolean,
        val start: Long,
        val end: Long,
    ) {
        /**
         * end keeps the later time, so 100 and 120 give 120; isRtl is true if either side is;
         * start goes through PackedOffsets.combine.
         */
        fun merge(other: Bounds): Bounds =
            Bounds(
                isRtl = isRtl || other.isRtl,
                start = PackedOffsets.combine(start, other.start),
                end = maxOf(end, other.end),
            )
    }
}
