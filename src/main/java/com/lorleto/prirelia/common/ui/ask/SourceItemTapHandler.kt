/*
 * Detects taps on a pointer input scope and passes each one to a new SourceTapAction. That action
 * is built from a constant 0, the given b.b_2 item and the host context.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.lorleto.prirelia.common.data.protocols.b
import unnamed.SourceTapAction

class SourceItemTapHandler(
    private val hostContext: Context,
    private val item: b.b_2
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = SourceTapAction(0, item, hostContext))
    }
}
