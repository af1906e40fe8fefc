/*
 * Pointer input handler that listens for taps and passes each one to a DismissTap built from the
 * dismiss callback and the dismissible flag.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class DismissOnTapHandler(
    private val onDismiss: () -> Unit,
    private val dismissible: Boolean,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = DismissTap(onDismiss, dismissible))
    }
}
