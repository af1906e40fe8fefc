/*
 * Pointer-input handler that runs tap detection with an empty tap action and does nothing further.
 */
package com.lorleto.prirelia.common.ui.ask

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler

internal val AskPointerInputHandler: PointerInputEventHandler =
    PointerInputEventHandler { detectTapGestures { } }
