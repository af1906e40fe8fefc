/*
 * Animates the swipe offset back to zero unless the menu should stay open.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun resetSwipeToMenu(
    keepOpen: Boolean,
    offsetAnimatable: Animatable<Float, AnimationVector1D>,
) {
    if (!keepOpen) {
        offsetAnimatable.animateTo(0f)
    }
}
