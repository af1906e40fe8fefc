/*
 * Pointer input handler for a note line item that routes press gestures to a position callback, a
 * press handler and an action callback.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.interaction.MutableInteractionSource

internal class NoteLineItemDragHandler(
    private val onLongPress: () -> Unit,
    private val onDragOffset: (Offset) -> Unit,
    private val onDragPosition: MutableInteractionSource,
    private val dragState: MutableState<RectF2>,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // The first callback carries onDragOffset and dragState, the lambda builds a new
        // DragHandlerContinuation on each press to emit interactions, and the last wraps
        // onLongPress.
        detectPressGestures(
            LineItemPositionCallback(onDragOffset, dragState),
            { offset -> DragHandlerContinuation(onDragPosition).invoke(this, offset) },
            LineItemActionCallback(onLongPress)
        )
    }
}
