package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import androidx.compose.animation.core.AnimationSpec

/**
 * Animates the offset and the container back to zero together, then hides the viewer
 * container, resets the offset animator and completes the shrink.
 */
suspend fun DraggablePreviewerState.shrinkDown(
  scope: CoroutineScope,
  animationSpec: AnimationSpec<Float>,
) {
  // Both animations run at once, and awaitAll resumes only after both finish or rethrows the first
  // failure.
  val animators =
    listOf(
      scope.async { offsetAnimator.animatable.animateTo(0f, animationSpec) },
      scope.async { containerAnimatable.animateTo(0f, animationSpec) },
    )

  animators.awaitAll()

  _showContent.value = VisibilityState(false)

  // The offset is reset 24 ms after the content is hidden, never before.
  delay(24L)

  offsetAnimator.reset()

  completeShrink()
}
