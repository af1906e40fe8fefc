/*
 * Measures how fast a downward pull moves while the scroller sits at its top, and calls onFling
 * when that pull is fast enough. Both methods share the startTime and distance refs:
 * accumulateDistance stamps the start time and adds up distance, and onPostFling reads both and
 * then resets them for the next gesture.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class FlingTracker(
    private val startTime: Ref.LongRef,
    private val scroller: ScrollState,
    private val distance: Ref.FloatRef,
    private val onFling: () -> Unit
) : FlingCallback {
    override fun accumulateDistance(i: Int, l: Long): Long {
        if (startTime.element == 0L) {
            startTime.element = System.currentTimeMillis()
        }
        // 只在顶部时累积
        if (scroller.offsetValue.intValue == 0) {
            // Takes the low 32 bits of the packed value and reads them as a float; only positive
            // values add to the running distance.
            val l1 = l and 4294967295L
            val f = l1.toInt().let { java.lang.Float.intBitsToFloat(it) }
            val f2 = if (f > 0) Float.fromBits(l1.toInt()) + distance.element else distance.element
            distance.element = f2
        }
        return 0L
    }


    override suspend fun onPostFling(
        l: Long,
        l1: Long,
    ): FlingVelocity {
        val endTime = System.currentTimeMillis()
        // For example, 600 accumulated over 100 ms gives 6, which is above 5 and fires onFling.
        val velocity = distance.element / (endTime - startTime.element)
        if (velocity > 5f) {
            onFling()
        }
        DebugLog.logMessage("onPostFling v $velocity", "OnPrireLia")
        // Zeroing startTime makes the next accumulateDistance call take a fresh timestamp.
        distance.element = 0f
        startTime.element = 0L
        return super<FlingCallback>.onPostFling(l, l1)
    }
}
