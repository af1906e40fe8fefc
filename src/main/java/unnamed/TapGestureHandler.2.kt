/*
 * A stateless singleton pointer input handler. detectTapGestures keeps waiting for gestures while
 * the pointer input scope is active, and each detected tap runs the empty callback.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Swallows taps with an empty tap handler
private object TapGestureHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { })
    }
}
