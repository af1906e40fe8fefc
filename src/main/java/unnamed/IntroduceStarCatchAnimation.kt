/*
 * Plays a one-shot flash on a shared alpha value: it snaps to 0, fades up to 0.8 over 300 ms, then
 * back to 0 over 600 ms.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal class IntroduceStarCatchAnimation(
    private val alphaAnimatable: Animatable<Float, AnimationVector1D>,
) {
    suspend fun play() {
        alphaAnimatable.snapTo(0f)
        alphaAnimatable.animateTo(0.8f, tween(300))
        alphaAnimatable.animateTo(0f, tween(600))
    }
}
