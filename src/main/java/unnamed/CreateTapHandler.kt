/*
 * Supplies a pointer-input handler that detects taps but does nothing when one occurs.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler

fun CreateTapHandler(): PointerInputEventHandler =
    PointerInputEventHandler {
        detectTapGestures { }
    }
