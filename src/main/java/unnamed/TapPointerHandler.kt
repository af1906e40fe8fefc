/*
 * Handles pointer input by passing this scope to PointerEventAwaiter.detectGestures with two null
 * arguments and an IgnoreCallback.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

object TapPointerHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        PointerEventAwaiter.detectGestures(this, null, null, IgnoreCallback())
    }
}
