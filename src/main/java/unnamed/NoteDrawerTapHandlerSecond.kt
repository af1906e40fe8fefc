/*
 * Stateless tap handler that passes taps to a TapRecognizerSecond, which is newly created on each
 * invocation of the handler.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

object NoteDrawerTapHandlerSecond : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = detectTapGestures(onTap = TapRecognizerSecond())
}
