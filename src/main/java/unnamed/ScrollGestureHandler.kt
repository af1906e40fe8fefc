package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * Runs detectGestures on the receiver, passing a new NoOpConsumer3 and fixed remaining arguments.
 */
object ScrollGestureHandler : PointerInputEventHandler {
    override suspend fun ScopeOwner.invoke() {
        PointerEventAwaiter.detectGestures(this, null, null, NoOpConsumer3(), 7)
    }
}
