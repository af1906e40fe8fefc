package unnamed

import kotlinx.coroutines.CoroutineScope

class SettleCalendarOffsetLambda(
    private val targetOffset: Float,
    private val offsetAnimatable: f4m<Float>,
    private val velocity: Float,
    private val settleFlag: f4m<Boolean>,
) {

    /**
     * The scope is unused; the animation runs in the calling coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        animateToOffset(offsetAnimatable, velocity, settleFlag, targetOffset)
    }
}
