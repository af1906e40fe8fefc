/*
 * A singleton pointer handler that waits for taps in its pointer scope and builds a new
 * AudioTitleTapAction on each invocation to receive them.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer input handler that forwards taps to [AudioTitleTapAction].
 */
object AudioTitleGestureHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = AudioTitleTapAction())
    }
}
