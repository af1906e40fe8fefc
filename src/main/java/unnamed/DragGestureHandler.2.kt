/*
 * Pointer-drag callback for a draggable previewer. Each move is compared against the stored start
 * offset. When the drag is downward or the mode is UpAndDown, it launches a coroutine with a
 * shrink factor and the x and y deltas. Otherwise it only marks the zoom/pan state ready.
 * Direction is latched in activeState from the first event's offset.
 */
package unnamed

import kotlin.math.abs
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange

class DragGestureHandler(
    private val controller: DraggablePreviewerState,
    private val offsetState: MutableState<Offset?>,
    private val activeState: MutableState<Boolean?>,
) : Function2<PointerInputChange, Offset, Unit> {
    // Packed values hold x (or width) in the high 32 bits and y (or height) in the low 32 bits
    override fun invoke(change: PointerInputChange, offset: Offset) {
        val position = change.c
        // With no start offset recorded, no drag is in progress, so the event is ignored.
        val start = offsetState.value as Offset? ?: return
        if (activeState.value == null) {
            // Latched once while activeState is null: a positive y in the first offset means
            // downward, and later events reuse that result.
            activeState.value = Float.fromBits((offset.a and 0xffffffffL).toInt()) > 0f
        }
        val movingDown = activeState.value == true
        if (movingDown || controller.zoomStateFlow.value == DragDirectionMode.UpAndDown) {
            val delta = Float.fromBits((position and 0xffffffffL).toInt()) -
                Float.fromBits((start.a and 0xffffffffL).toInt())
            val horizontalDelta = Float.fromBits((position shr 32).toInt()) -
                Float.fromBits((start.a shr 32).toInt())
            val height = Float.fromBits((controller.containerSize.value.a and 0xffffffffL).toInt())
            // The factor shrinks linearly with vertical distance; height 800 and delta -200 give
            // (800 - 200) / 800 = 0.75. Using abs treats up and down alike, and a zero height
            // gives NaN or infinity.
            val factor = (height - abs(delta)) / height
            CoroutineLauncher4.launch(
                controller.scope,
                null,
                null,
                VerticalDragOffsetCoroutine(
                    controller,
                    factor,
                    horizontalDelta,
                    delta,
                    null
                ),
                3
            )
        } else {
            val zoomPanState = controller.zoomPanState.value
            if (zoomPanState != null) {
                zoomPanState.ready = true
            }
        }
    }
}
