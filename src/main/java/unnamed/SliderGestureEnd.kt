/*
 * Performs one default-priority drag toward the position computed by sliderEnd. The optional
 * callback fires only after that drag returns.
 */
package unnamed

class SliderGestureEnd(
    private val scope: SliderDragState,
    private val rawDragPosition: Float,
    private val axisOffset: Float,
    private val containerSize: Float,
    private val onDragStart: (() -> Unit)?,
) {
    suspend fun run() {
        scope.drag(
            DragPriority.Default,
            sliderEnd(rawDragPosition, axisOffset, containerSize)
        )
        onDragStart?.invoke()
    }
}
