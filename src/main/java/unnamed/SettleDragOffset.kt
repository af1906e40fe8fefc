/*
 * Animates a drag offset back to rest, from its current value to 0 over a 300 ms tween, updating
 * the state every frame until the animation ends.
 */
package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState

internal suspend fun settleDragOffset(offset: MutableFloatState) {
    animate(initialValue = offset.value, targetValue = 0F,
        animationSpec = tween(
            durationMillis = 300
        ),
        block = { value, _ ->
            offset.value = value
        })
}
