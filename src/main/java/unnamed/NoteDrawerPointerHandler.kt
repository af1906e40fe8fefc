/*
 * Consumes every drag change it receives, so other gesture detectors that check consumption ignore
 * these drags.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

object NoteDrawerPointerHandler : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // The drag amount is ignored; only consumption matters here.
        detectDragGestures { change, _ -> change.consume() }
    }
}
