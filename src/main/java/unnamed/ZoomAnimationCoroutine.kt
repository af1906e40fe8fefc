package unnamed

import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

/**
 * Only the upper half of packedTarget is read, and the lower 32 bits are ignored.
 */
suspend fun zoomAnimationCoroutine(
    state: TransformPreviewerState,
    packedTarget: Long,
    animationSpec: AnimationSpec<Float>,
): AnimationResult<Float, AnimationVector1D> {
    // The target is the first component, stored in the upper 32 bits.
    val targetScale = Float.fromBits((packedTarget shr 32).toInt())
    return state.q.animateTo(targetScale, animationSpec)
}
