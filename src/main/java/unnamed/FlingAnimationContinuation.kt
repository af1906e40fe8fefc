/*
 * Runs one fling along the scroll axis and stores the remaining velocity back into the shared ref.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun ScrollDelta.flingAnimationContinuation(
    lastAnimationVelocityZ: Ref.LongRef,
    lastAnimationVelocity: Long,
    initialVelocity: SequenceScope2
) {
    val adapter = FlingAnimationAdapter(initialVelocity, this@flingAnimationContinuation)

    val flingBehavior = density
    // Read before the fling so the stored value is built from the velocity as it was when the
    // fling started.
    val previousVelocity = lastAnimationVelocityZ.element
    // Only the component on the scroll axis is flung, after applyDirection puts it into the
    // logic's direction.
    val velocity =
        flingBehavior.fling(
            adapter,
            applyDirection(
                if (orientation == Orientation.Horizontal) {
                    VelocityMath.getX(lastAnimationVelocity)
                } else {
                    VelocityMath.getY(lastAnimationVelocity)
                }
            )
        )
    val velocityDiff = applyDirection(velocity)
    // The result is mapped back through applyDirection and written into the axis component; the
    // other component is set to zero.
    lastAnimationVelocityZ.element =
        if (orientation == Orientation.Horizontal) {
            VelocityMath.copyVelocity(velocityDiff, 0f, 2, previousVelocity)
        } else {
            VelocityMath.copyVelocity(0f, velocityDiff, 1, previousVelocity)
        }
}
