/*
 * Coroutine body that passes the target offset, velocity and settle flag to animateToOffset for
 * the offset state; the scope goes unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class SettleCalendarOffsetLambda(
    private val targetOffset: Float,
    private val offsetAnimatable: MutableState<Float>,
    private val velocity: Float,
    private val settleFlag: MutableState<Boolean>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        animateToOffset(offsetAnimatable, velocity, settleFlag, targetOffset)
    }
}
