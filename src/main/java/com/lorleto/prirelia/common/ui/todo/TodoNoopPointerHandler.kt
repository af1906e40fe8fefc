/*
 * A Compose pointer handler that runs tap detection while the pointer input is active and passes
 * each tap to a NoopTapListener.
 */
package com.lorleto.prirelia.common.ui.todo

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import unnamed.NoopTapListener

/**
 * As an object, one shared instance serves every use.
 */
object TodoNoopPointerHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() =
        detectTapGestures(onTap = NoopTapListener())
}
