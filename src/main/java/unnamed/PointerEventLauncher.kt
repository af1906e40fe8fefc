/*
 * A pointer input handler that runs drag detection with an empty callback, so drags are detected
 * and consumed but trigger no action.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

object PointerEventLauncher : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectDragGestures { _, _ -> }
    }
}
