package unnamed

import kotlin.math.abs
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

/**
 * Animates a float fling. When decaying the velocity with [valueSpec] covers the requested
 * offset, that decay is used; otherwise the offset is animated with [thresholdState].
 *
 * @param transitionSpec spec the fling is computed with
 * @param valueSpec spec used for the decay animation
 * @param thresholdState spec used when the decay does not reach the offset
 */
class FloatAnimator(
    val transitionSpec: TransitionSpec,
    val valueSpec: VectorConverterProvider<kotlin.Float>,
    val thresholdState: AnimationSpec2<kotlin.Float>,
) : FloatValueCollector {
    // Coroutine context the animation runs in
    val dispatcher: AnimationContexts.Element = AnimationContexts.default

    suspend fun runAnimation(
        self: CoroutineScope,
        start: Float,
        target: Float,
        hk: AnimationUpdateListener,
    ): MotionState {
        // A zero start or target skips animation and returns the state built from the two values.
        if (abs(start) == 0f || abs(target) == 0f) {
            // nothing to animate
            return motionStateOf(start, target)
        }
        // decay from zero with the given velocity and use it if it reaches the offset
        val spec = if (abs(decayTarget(valueSpec, 0f, target)) >= abs(start)) {
            ValueSpecAnimator(valueSpec)
        } else {
            ThresholdAnimator(thresholdState)
        }
        // The result is assumed to be a TypedValueHolder; any other type throws ClassCastException
        // here.
        return (spec.animate(self, start, target, hk) as TypedValueHolder).animationState
    }

    override suspend fun emitFloatWith(
        self: CoroutineScope,
        value: Float,
        callback: (Float) -> Unit
    ): Float {
        val tvh = animateWithCallback(self, value, callback)
        // The animation's velocity is reported only when the holder's threshold is nonzero;
        // otherwise the result is 0.
        val value = if (tvh.threshold != 0f) (tvh.animationState.velocity as Number).toFloat() else 0f
        return value
    }

    suspend fun animateWithCallback(
        self: CoroutineScope,
        value: Float,
        callback: (Float) -> Unit
    ): TypedValueHolder
    {
        // The whole animation runs in dispatcher; the holder is built there from the input value
        // and the finished state.
        val hk = withContext(dispatcher) {
            TypedValueHolder(value, runAnimation(self, value, 0f, AnimationUpdateListener(callback)))
        }
        // After the animation finishes, 0 is always delivered to the callback as the final value.
        callback(0f)
        return hk
    }

    override fun equals(other: Any?) : Boolean {
        return ((other is FloatAnimator)
                && other.thresholdState == thresholdState
                && other.valueSpec == valueSpec
                && other.transitionSpec == transitionSpec)
    }

    override fun hashCode() : Int {
        // Uses the same three fields as equals, so equal animators hash alike.
        return (thresholdState.hashCode() * 31 + valueSpec.hashCode()) * 31 + transitionSpec.hashCode()
    }
}
