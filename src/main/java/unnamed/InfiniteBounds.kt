/*
 * Provides shared animation vectors of one to four dimensions, with every component set to
 * positive or negative infinity, and a helper that builds a Float Animatable.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.VectorConverter

object InfiniteBounds {
    /**
     * Positive vectors: each component is Float.POSITIVE_INFINITY, with one vector per
     * AnimationVector1D to AnimationVector4D size.
     */
    val POSITIVE_SCALAR = AnimationVector1D(Float.POSITIVE_INFINITY)
    val POSITIVE_PAIR = AnimationVector2D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    val POSITIVE_TRIPLE = AnimationVector3D(
        Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY
    )
    val POSITIVE_QUAD = AnimationVector4D(
        Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY
    )
    /**
     * Negative vectors mirror the positive ones, using Float.NEGATIVE_INFINITY in every component.
     */
    val NEGATIVE_SCALAR = AnimationVector1D(Float.NEGATIVE_INFINITY)
    val NEGATIVE_PAIR = AnimationVector2D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
    val NEGATIVE_TRIPLE = AnimationVector3D(
        Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY
    )
    val NEGATIVE_QUAD = AnimationVector4D(
        Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY
    )

    /**
     * Returns an Animatable rather than a spec; it starts at value and uses 0.01 as the visibility
     * threshold, so changes smaller than that count as settled.
     */
    fun createSpringSpec(value: Float): Animatable<Float, AnimationVector1D> =
        Animatable(value, Float.VectorConverter, 0.01f)
}
