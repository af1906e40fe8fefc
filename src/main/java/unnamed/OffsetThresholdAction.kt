package unnamed

import kotlin.jvm.internal.Ref

class OffsetThresholdAction(
  val offsetSum: Ref.FloatRef,
  val thresholdReached: Ref.BooleanRef,
  val density: PixelDensity,
  val onThreshold: () -> Unit,
) : Function2<DragChange, Float, Unit> {
  override fun invoke(change: DragChange, delta: Float) {
    var next = offsetSum.element + delta
    // Clamped at zero so dragging back past the start builds up no negative offset.
    if (next < 0f) {
      next = 0f
    }
    offsetSum.element = next
    // Fires only once, the first time the accumulated offset reaches the threshold.
    if (!thresholdReached.element && next >= density.toPixels(48f)) {
      thresholdReached.element = true
      onThreshold()
    }
  }
}
