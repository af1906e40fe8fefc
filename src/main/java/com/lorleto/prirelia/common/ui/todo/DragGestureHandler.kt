/*
 * Handles pointer input by detecting taps with an empty callback, so a tap is recognised but
 * starts no action.
 */
package com.lorleto.prirelia.common.ui.todo

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

private object DragGestureHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { })
    }
}
