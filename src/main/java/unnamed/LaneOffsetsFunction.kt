/*
 * A bound function reference that takes an item index and a lane count and reads lane assignments
 * from its MeasuredLazyLine receiver. It returns one item index per lane around the given item.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class LaneOffsetsFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Int, Int, IntArray> {
    override fun invoke(first: Int, second: Int): IntArray {
        val offsets = first
        val lanes = second
        val receiver = this.receiver as MeasuredLazyLine
        val intervals = receiver.laneInfo
        val result = IntArray(lanes)
        // A full-span item takes a separate path. ArrayUtils.fill builds its result and no lane
        // assignments are read.
        val isVertical = receiver.layoutState.value.spans.isFullSpan(offsets)
        if (isVertical) {
            ArrayUtils.fill(offsets, 0, 6, result)
            return result
        }
        intervals.ensureCapacity(offsets + lanes)
        val firstLaneIndex = intervals.getLane(offsets)
        // Lane values -1 and -2 both count as lane 0. Any other lane is capped at the lane count,
        // so lane 1 with 4 lanes stays 1.
        val laneCount = if (firstLaneIndex == -2 || firstLaneIndex == -1) {
            0
        } else {
            if (firstLaneIndex < 0) {
                Assertions.fail("Expected positive lane number, got $firstLaneIndex instead.")
            }
            Math.min(firstLaneIndex, lanes)
        }

        var currentOffset = offsets
        // This loop walks the lanes below the item's lane, nearest first. Each search starts from
        // the index found for the lane above, so results shrink. For example, item 10 in lane 2
        // fills result[1] and then result[0] with earlier indices.
        for (i in laneCount - 1 downTo 0) {
            currentOffset = intervals.findPrevious(currentOffset, i)
            result[i] = currentOffset
            if (currentOffset == -1) {
                ArrayUtils.fill(-1, i, 2, result)
                break
            }
        }
        var previousOffset = offsets
        result[laneCount] = previousOffset
        // Each later lane scans forward from one past the previous lane's index. If no item in
        // that lane is found before anchor plus lanes.size, that end value is stored.
        for (i in laneCount + 1 until lanes) {
            previousOffset++
            val end = intervals.anchor + intervals.lanes.size
            // Advance to the next item assigned to this lane, or to the end.
            while (previousOffset < end && !intervals.isInLane(previousOffset, i)) {
                previousOffset++
            }
            if (previousOffset >= end) {
                previousOffset = intervals.anchor + intervals.lanes.size
            }
            result[i] = previousOffset
        }
        return result
    }
}
