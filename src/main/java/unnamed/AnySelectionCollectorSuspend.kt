package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/**
 * Reports to [target], on every pointer event, whether any pointer is pressed.
 */
internal suspend fun AwaitPointerEventScope.collectAnySelection(target: TapSyncTarget) {
    while (true) {
        // The Initial pass reads each event before child handlers can see or consume it.
        val anyPressed = awaitPointerEvent(PointerEventPass.Initial).changes.any { it.pressed }
        target.setPressed(anyPressed)
    }
}
