package unnamed

/**
 * Snaps the animatable to the start of its clip when playback has not started yet,
 * then animates [composition] with an unlimited number of iterations.
 */
class AnimateLottieCompositionContinuation(
  private val animatable: CompositionAnimatable,
  private val composition: AnimationComposition,
  private val speed: Float,
  private val isLoading: StateHolder<Boolean>,
) {
  suspend operator fun invoke() {
    // Snap only while isLoading is false, which is before the first run; later calls resume from
    // the current progress.
    if (!isLoading.value) {
      val currentComposition = animatable.composition

      // Move to the start of the clip for the current playback direction
      val clipSpec = animatable.clipSpec
      val currentSpeed = animatable.speed
      val target =
        when {
          currentSpeed < 0f && currentComposition == null -> 1f
          currentComposition == null -> 0f
          currentSpeed < 0f -> clipSpec?.maxProgress() ?: 1f
          else -> clipSpec?.minProgress() ?: 0f
        }
      animatable.snapTo(progress = target)
    }
    isLoading.value = true
    // Int.MAX_VALUE iterations keeps the clip repeating; starting from the current progress keeps
    // the snapped or resumed position.
    animatable.animate(
      composition,
      Int.MAX_VALUE,
      speed,
      animatable.progress,
      clearCompositionOnAnimationStop = false,
    )
  }
}
