/*
 * Stateless tap handler that passes taps to a TapRecognizer, newly created each time this handler
 * is invoked.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

object NoteDrawerTapHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = detectTapGestures(onTap = TapRecognizer())
}
