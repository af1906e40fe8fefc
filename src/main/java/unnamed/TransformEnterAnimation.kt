/*
 * Drives the previewer's enterProgress toward 1 with the supplied animation spec.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec

private suspend fun TransformEnterAnimation(transformState: PreviewerState, scaleAnimatable: AnimationSpec<Float>) =
        transformState.enterProgress.animateTo(targetValue = 1f, animationSpec = scaleAnimatable)
