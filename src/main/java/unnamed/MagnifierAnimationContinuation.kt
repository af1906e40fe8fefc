/*
 * Animates the offset animatable to a copy of the given offset using the shared offset spec,
 * suspending until the animation ends.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector2D

private object MagnifierAnimationContinuation {
    suspend fun animate(
        animatable: Animatable2<Offset2, AnimationVector2D>,
        value: Offset2,
    ) {
        animatable.animateTo(
            Offset2(value.packedValue),
            Keys.offsetSpec,
        )
        return
    }
}
