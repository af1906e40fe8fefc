package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * Runs detectGestures on the receiver, passing a BleRadioCallback(3) handler and fixed remaining
 * arguments.
 */
object DragGestureHandler : PointerInputEventHandler {
    override suspend fun ScopeOwner.invoke() {
        PointerEventAwaiter.detectGestures(this, null, null, BleRadioCallback(3), 7)
    }
}
