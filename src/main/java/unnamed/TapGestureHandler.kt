package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * Runs detectGestures on the receiver, passing an EventKindHandler(1) and fixed remaining
 * arguments.
 */
object TapGestureHandler : PointerInputEventHandler {
    override suspend fun ScopeOwner.invoke() {
        PointerEventAwaiter.detectGestures(this, null, null, EventKindHandler(1), 7)
    }
}
