/*
 * Pointer input handler that hands its scope to PointerEventAwaiter.awaitEvent together with a
 * DispatchFunction6 instance.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

object ShareSheetPointerHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        PointerEventAwaiter.awaitEvent(this, DispatchFunction6(1))
    }
}
