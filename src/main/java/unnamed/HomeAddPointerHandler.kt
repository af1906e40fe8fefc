/*
 * Runs gesture detection on this pointer scope, passing null for the first two callbacks and the
 * home-add tap effect as the last.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

object HomeAddPointerHandler : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        PointerEventAwaiter.detectGestures(this, null, null, homeAddTapEffect())
    }
}
