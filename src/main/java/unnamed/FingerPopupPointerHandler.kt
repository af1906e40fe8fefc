/*
 * Pointer input handler that turns each tap into a null dismiss emission, launched in the given
 * scope so tap detection does not wait on the emit.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FingerPopupPointerHandler(val scope: CoroutineScope, val state: ViewState) :
    PointerInputEventHandler {
        override suspend fun PointerInputScope.invoke() {
            // Only onTap is supplied, so presses, double taps and long presses trigger nothing.
            detectTapGestures(
                onTap = { scope.launch { FingerPopupDelayedEmitter(state) } },
            )
        }
    }
