/*
 * Supplies a pointer-input handler that detects taps but runs an empty callback for each tap.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler

fun ClickHandler(): PointerInputEventHandler =
    PointerInputEventHandler {
        detectTapGestures(
            onTap = { }
        )
    }
