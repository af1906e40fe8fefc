/*
 * Each animation frame, it clamps the animated value toward maxOffset, forwards the change to the
 * drag owner, and stops the animation once the value hits the bound or the owner clamps the delta.
 */
package unnamed

import kotlin.jvm.internal.Ref

private class ScrollOffsetUpdater(
    private val maxOffset: Float,
    private val offsetRef: Ref.FloatRef,
    private val owner: DragState,
) : (OffsetAnimation) -> Unit {
    override fun invoke(animation: OffsetAnimation) {
        // With maxOffset 100, value 130 and offset 80, this becomes 100 and the delta 20, so the
        // animation stops; a zero maxOffset keeps 0.
        var newMaxOffset = 0f
        if (maxOffset > 0f) {
            newMaxOffset = (animation.valueState.value as Number).toFloat().coerceAtMost(maxOffset)
        } else if (maxOffset < 0f) {
            newMaxOffset = (animation.valueState.value as Number).toFloat().coerceAtLeast(maxOffset)
        }
        val dragDelta = newMaxOffset - offsetRef.element
        val canceledDelta = owner.clampDelta(dragDelta)
        if (canceledDelta != dragDelta || newMaxOffset != (animation.valueState.value as Number).toFloat()) {
            animation.stop()
        }
        offsetRef.element += dragDelta
    }

}
