package unnamed

import kotlin.jvm.internal.Ref

/**
 * Eases [Ref.FloatRef.element] toward a moving target using [DecayCurve].
 *
 * Each call computes `delta = status - element` and adds one smoothing step of it.
 *
 * @property current mutable smoothed state holder
 * @property smoother smoothing step applied to each difference
 */
class FloatSmoothingUpdater(
    private val current: Ref.FloatRef,
    private val smoother: DecayCurve
) : (Float, Float) -> Unit {

    /**
     * Pulls [current] toward [status] by one [smoother] step.
     *
     * @param status target value
     * @param _dt not used
     */
    override fun invoke(status: Float, _dt: Float) {
        // For example, element 2 and status 10 give delta 8, and element grows by
        // smoother.next(8). _dt is ignored, so each step does not depend on frame time.
        val delta = status - current.element
        current.element += smoother.next(delta)
    }
}
