/*
 * Runs gesture detection on this pointer scope with two null callbacks and a ListOrNoOpCallback
 * built with 1 as the final handler.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

object NoteSheetTapHandler : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        PointerEventAwaiter.detectGestures(this, null, null, ListOrNoOpCallback(1))
    }
}
