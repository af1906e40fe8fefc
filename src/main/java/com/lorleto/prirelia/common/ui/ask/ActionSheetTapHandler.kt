/*
 * Installs a tap detector on a pointer input scope and hands each tap to a new SheetTapAction; as
 * an object it holds no state.
 */
package com.lorleto.prirelia.common.ui.ask

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import unnamed.SheetTapAction

object ActionSheetTapHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = SheetTapAction())
    }
}
