/*
 * Runs tap detection with an empty callback, so taps are recognized but trigger nothing.
 */
package com.lorleto.prirelia.common.ui.todo

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler

val PointerGestureHandler = PointerInputEventHandler {
    detectTapGestures { }
}
