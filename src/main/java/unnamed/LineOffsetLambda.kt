/*
 * Returns the inclusive far-edge coordinate of the current line along the layout's orientation, or
 * 0 when there is no current line.
 */
package unnamed

class LineOffsetLambda(val layout: StateFlowHolder<Any>) : Function0<Float> {
    override fun invoke(): Float {
        val line = layout.currentLine() ?: return 0f
        val start = line.offset()
        val first = DirectionalOffsets.xComponent(
            OffsetPacking.pack((start shr 32).toInt(), (start and 0xFFFFFFFFL).toInt()),
            layout.orientation()
        )
        val last = line.size()
        // ordinal 0 takes the low half of the packed size, ordinal 1 the high half
        val lastCoordinate = when (layout.orientation().ordinal) {
            0 -> (last and 0xFFFFFFFFL).toInt()
            1 -> (last shr 32).toInt()
            else -> return Assertions.noWhenBranchMatched()
        }
        // Inclusive end: a line starting at 10 with extent 5 ends at 14.
        return first + lastCoordinate - 1f
    }
}
