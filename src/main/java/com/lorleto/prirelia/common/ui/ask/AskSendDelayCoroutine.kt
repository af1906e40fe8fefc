/*
 * Handles a send-triggered dismissal. A count above the stored one marks a send pending. A pending
 * send activates the history manager and dismisses the overlay, waits with delayFor(350), repeats
 * both unless this is the last, and then clears the flag.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.AskOverlayCallbacks
import unnamed.ItemSelectionState
import unnamed.delayFor
import androidx.compose.runtime.MutableState

class AskSendDelayCoroutine(
    private val count: Int,
    private val countState: MutableState<Int>,
    private val sendPending: MutableState<Boolean>,
    private val viewModel: AskChatState,
    private val callbacks: AskOverlayCallbacks?,
    private val isLast: Boolean,
    private val clearSelection: Boolean,
    private val itemSelection: ItemSelectionState,
) {
    suspend operator fun invoke() {
        val current = countState.value
        // A count of 3 over a stored 2 stores 3 and marks pending. An equal or lower count leaves
        // the flag as an earlier call set it.
        if (count > current) {
            countState.value = count
            sendPending.value = true
        }
        // With no pending send, the only possible work is clearing the selection.
        if (!sendPending.value) {
            if (clearSelection) itemSelection.setAllSelected(false)
            return
        }

        viewModel.historyManager.activate()
        callbacks?.onDismiss()
        delayFor(350)
        if (!isLast) {
            viewModel.historyManager.activate()
            callbacks?.onDismiss()
        }
        sendPending.value = false
    }
}
