/*
 * Springs an Offset animatable toward position, read as a packed Offset value, using the magnifier
 * spring spec from Keys.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset

private class MagnifierPositionAnimator(
    private val animatable: Animatable<Offset, AnimationVector2D>,
    private val position: Long
) {
    suspend fun animate() {
        animatable.animateTo(Offset(position), Keys.magnifierSpringSpec)
    }
}
