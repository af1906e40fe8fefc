/*
 * Sets up one pointer input session by building move, scroll, drag and click callbacks from
 * scrollState, scope and dragState. These go to runGestureLoop with two mutable refs that all
 * gestures in the session share.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

class PointerGestureHandler(
    val scrollState: ZoomPanState,
    val scope: GestureScope,
    val dragState: DragGestureState,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        val onMove = MoveCallback(scrollState, scope)
        val onScroll = ScrollCallback(scrollState, scope)
        val onDrag = DragCallback(dragState)
        // Because this is a function reference, canConsumeDrag is read from dragState each time
        // the loop calls it, not once here.
        val startDragImmediately = dragState::canConsumeDrag
        val onClick = ClickCallback(scrollState, scope)
        // Shared state carried across the gestures of one pointer input session.
        val lastEventTime = Ref.LongRef()
        val pendingEvent = Ref.ObjectRef<Any?>()
        runGestureLoop(
            this,
            GestureLoop(onMove, onClick, lastEventTime, onScroll, pendingEvent, startDragImmediately, onDrag, null),
        )
    }
}
