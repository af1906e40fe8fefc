/*
 * A Compose pointer handler that detects taps and passes each one to a ClickTapListener built from
 * the given block.
 */
package com.lorleto.prirelia.common.ui.todo

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import unnamed.ClickTapListener

class TodoTapHandler(private val block: () -> Unit) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() =
        detectTapGestures(onTap = ClickTapListener(block))
}
