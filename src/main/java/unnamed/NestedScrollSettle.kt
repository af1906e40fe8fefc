/*
 * Suspends while animating offset from its current value back to 0 over a 300 ms tween, writing
 * each frame's value into the state.
 */
package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState

internal suspend fun nestedScrollSettle(offset: MutableFloatState) {
    animate(initialValue = offset.value, targetValue = 0F,
        animationSpec = tween(
            durationMillis = 300
        ), block = { value, _ -> offset.value = value })
}
