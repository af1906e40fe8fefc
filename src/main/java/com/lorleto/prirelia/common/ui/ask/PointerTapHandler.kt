/*
 * Pointer input handler that waits for tap gestures and routes each tap to a SelectionTapAction
 * bound to the given selection state.
 */
package com.lorleto.prirelia.common.ui.ask

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import unnamed.ItemSelectionState
import unnamed.SelectionTapAction
import unnamed.awaitTapGesture

internal class PointerTapHandler(
    private val selection: ItemSelectionState
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        awaitTapGesture(this, onTap = SelectionTapAction(selection, 0))
    }
}
