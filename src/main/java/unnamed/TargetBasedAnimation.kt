/*
 * Animates a value of type T by converting it to vector type V and running each vector component
 * through the spec's float spec, starting from the given value and velocity. Queries once the
 * animation is finished return the precomputed target and end velocity. Earlier queries sample the
 * spec component by component, reusing vectors stored on the spec itself.
 */
package unnamed

import kotlin.math.max

/**
 * [TargetBasedAnimation] derives its target value, duration and end velocity from an initial
 * value and an initial velocity once, when it is constructed.
 */
@Suppress("UNCHECKED_CAST")
class TargetBasedAnimation<T, V: AnimationVector>(
    animationSpec: VectorConverterProvider<T>,
    private val converter: TwoWayConverter<T, V>,
    initialValue: T,
    initialVelocity: V
) : Animation<T, V> {

    private val spec = animationSpec.spec()
    private val initialValue: T = initialValue
    private val initialValueVector: V = converter.convertToVector(initialValue)
    private val initialVelocityVector: V = initialVelocity.copy()

    private val targetValue: T =
        converter.convertFromVector(
            spec.getTargetValueVector(initialValueVector, initialVelocity) as V
        )

    override val durationNanos: Long
    private val endVelocity: V

    init {
        // The spec's velocity vector is created here if absent, and its size sets how many
        // components the duration loop visits.
        if (spec.velocityVector == null) {
            spec.velocityVector = initialValueVector.newVector()
        }
        // Duration is the longest of the per-component durations; for example, components needing
        // 200 ms and 350 ms give 350 ms.
        var maxDurationNanos: Long = 0
        for (index in 0 until spec.velocityVector!!.size) {
            maxDurationNanos =
                max(
                    maxDurationNanos,
                    spec.floatSpec.getDurationNanos(initialVelocity[index])
                )
        }
        durationNanos = maxDurationNanos

        endVelocity =
            spec.getVelocityVector(durationNanos, initialValueVector, initialVelocity)
                .copy() as V
        // Each end-velocity component is clamped to plus or minus the spec's max velocity; with a
        // max of 5, a computed 8 becomes 5.
        for (i in 0 until endVelocity.size) {
            endVelocity[i] =
                endVelocity[i].coerceIn(-spec.getMaxVelocity(), spec.getMaxVelocity())
        }
    }


    override fun isInfinite(): Boolean {
        return false
    }

    override val typeConverter: TwoWayConverter<T, V>
        get() = converter

    override fun getValueFromNanos(playTimeNanos: Long): T {
        return if (isFinishedAt(playTimeNanos)) {
            targetValue
        } else {
            // The spec's shared value vector is reused for every frame.
            if (spec.valueVector == null) {
                spec.valueVector = initialValueVector.newVector()
            }
            val valueVector = spec.valueVector!!
            // Each component is sampled on its own from its start value and start velocity.
            for (index in 0 until valueVector.size) {
                valueVector[index] = spec.floatSpec.getValueFromNanos(
                    initialValueVector[index],
                    initialVelocityVector[index],
                    playTimeNanos
                )

            }

            converter.convertFromVector(valueVector as V)
        }
    }

    override fun getTargetValue(): T {
        return targetValue
    }

    override fun getVelocityVectorFromNanos(playTimeNanos: Long): V {
        // Once isFinishedAt holds, this returns the clamped end velocity instead of asking the
        // spec.
        return if (isFinishedAt(playTimeNanos)) {
            endVelocity
        } else {
            spec.getVelocityVector(
                playTimeNanos,
                initialValueVector,
                initialVelocityVector
            ) as V
        }
    }
}
