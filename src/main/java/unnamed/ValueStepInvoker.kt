/*
 * Frame callback for a float animation that forwards to onDelta only the change since the last
 * frame, keeping the last forwarded value in offsetRef, and stops once the value's magnitude
 * reaches phase's.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

internal class ValueStepInvoker(
    private val phase: Float,
    private val offsetRef: Ref.FloatRef,
    private val animation: CoroutineScope,
    private val onDelta: (Float) -> Unit
) : Function1<FloatAnimationScope, Unit> {

    override fun invoke(animationScope: FloatAnimationScope) {
        val runningValue = animationScope.state.value
        val isEndReached = abs(runningValue) >= abs(phase)

        // At the end only the distance to the limited value is forwarded before stopping; with
        // offsetRef 7 the delta is the limit minus 7.
        if (isEndReached) {
            val limitValue = FloatMath.limit(runningValue, phase)
            FloatMath.applyDelta(animationScope, animation, onDelta, limitValue - offsetRef.element)
            animationScope.stop()
            offsetRef.element = limitValue
        } else {
            FloatMath.applyDelta(animationScope, animation, onDelta, runningValue - offsetRef.element)
            // Reads the state again after applyDelta instead of reusing runningValue.
            offsetRef.element = animationScope.state.value
        }
    }
}
