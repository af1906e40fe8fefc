/*
 * Lets decayAnimation consume the fling velocity through a FlingStep, then, when pagerState.l() is
 * nonzero but below 0.001 in magnitude, calls pagerState.w with zero and k().
 */
package unnamed

import kotlin.math.abs
import androidx.compose.foundation.pager.PagerState

class PagerFlingBehavior(
    private val decayAnimation: FloatValueCollector,
    private val pagerState: PagerState
) : FlingBehavior {
    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
        val remainingVelocity = decayAnimation.emitFloatWith(
            this, initialVelocity, FlingStep(this@PagerFlingBehavior, this)
        )
        // Snap onto the page when only a negligible offset is left
        if (pagerState.l() != 0f && abs(pagerState.l()) < 0.001) {
            val currentPosition = pagerState.k()
            // Launched in m.value's coroutine scope only when k.a() holds; w runs either way.
            if (pagerState.k.a()) {
                CoroutineLauncher4.launch(
                    pagerState.m.value.coroutineScope, null, null, RequestScrollToPageCoroutine(pagerState, null), 3
                )
            }
            pagerState.w(0.0f, currentPosition, false)
        } else {
            pagerState.l()
        }
        // Returns the decay's leftover velocity regardless of the branch.
        return remainingVelocity
    }
}
