/*
 * Shakes the code slots only when errorCount is above zero. The offset starts from rest, swings to
 * -8, 8, -8 and back to 0 over 50+100+100+50 = 300 ms, and then the entered code is cleared. A
 * cancelled run never reaches the clearing step.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

internal suspend fun shakeAnimationJob(
    errorCount: Int,
    shakeOffset: Animatable<Float, AnimationVector1D>,
    code: MutableState<String>,
) {
    if (errorCount > 0) {
        shakeOffset.snapTo(0f)
        shakeOffset.animateTo(-8f, tween(50))
        shakeOffset.animateTo(8f, tween(100))
        shakeOffset.animateTo(-8f, tween(100))
        shakeOffset.animateTo(0f, tween(50))
        code.value = ""
    }
}
