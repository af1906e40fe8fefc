/*
 * Per-frame decay callback. It offers the value change since the last frame to scrollBy, keeps the
 * running total in `$accumulatedDelta` and asks `$block` whether to stop.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FlingDeltaConsumer(
    private val `$accumulatedDelta`: Ref.FloatRef,
    private val `$decayAnimationSpec`: MouseWheelScrollLogic,
    private val `$decayAnimation`: LongMapper,
    private val `$block`: DragAnchorUpdater,
) : (FloatAnimationScope) -> Any {
    override operator fun invoke(`$this$animateDecay`: FloatAnimationScope): Any {
        val velocityDelta = (`$this$animateDecay`.valueState.value) - `$accumulatedDelta`.element
        if (!DeltaMath.isZero(velocityDelta)) {
            val target = `$decayAnimationSpec`.scrollBy(`$decayAnimation`, velocityDelta)
            // Cancels if scrollBy returns something other than the delta offered (e.g. 10 offered,
            // 6 returned), and the total is left unchanged.
            if (!DeltaMath.isZero(velocityDelta - target)) {
                `$this$animateDecay`.cancelAnimation()
                return Unit
            }
            `$accumulatedDelta`.element += velocityDelta
        }
        val shouldContinue = `$block`.invoke(`$accumulatedDelta`.element) as Boolean
        if (shouldContinue) {
            `$this$animateDecay`.cancelAnimation()
        }
        return Unit
    }
}
