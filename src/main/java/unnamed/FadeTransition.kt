/*
 * Holds a fade animation spec with alpha fixed at 0.0, so equality depends only on the spec.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec

class FadeTransition(
    val animationSpec: FiniteAnimationSpec<Float>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FadeTransition && animationSpec == other.animationSpec
    }

    override fun hashCode(): Int {
        // Mixes the constant alpha hash with the spec's hash, which stays consistent with equals.
        return 0.0f.hashCode() * 31 + animationSpec.hashCode()
    }

    override fun toString(): String {
        return "Fade(alpha=0.0, animationSpec=$animationSpec)"
    }
}
