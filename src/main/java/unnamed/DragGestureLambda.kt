/*
 * Waits for the first pointer down in the scope. It then passes that change, together with the
 * state, callbacks, drag and start handlers and click handler, to handleDragAfterDown in the same
 * scope.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

class DragGestureLambda(
    private val dragState: DragStateCallback,
    private val callbacks: ThreeArgCallback,
    private val onDrag: Function2<PointerInputChange, Offset, Unit>,
    private val onDragStart: Function0<Unit>,
    private val clickHandler: ClickHandler2,
) {

    suspend fun invoke(pointerInput: AwaitPointerEventScope) {
        val awaitFirstDown: PointerInputChange = awaitFirstDown(pointerInput, false, MainDispatcher.Initial)
        handleDragAfterDown(
            pointerInput,
            awaitFirstDown,
            dragState,
            callbacks,
            onDrag,
            onDragStart,
            clickHandler
        )
    }
}
