package com.lorleto.prirelia.common.ui.ask

import kotlinx.coroutines.delay
import unnamed.AnimatableState
import unnamed.AskChatChannel

// After a 400 ms delay, handles the session state unless the flag is off or the state is already set.
private suspend fun askChatDelayedCheckContinuation(
    connectionFailed: Boolean,
    sessionStateChanged: AnimatableState<Boolean>,
    state: AskSessionState,
    viewModel: AskChatViewModel,
    channel: AskChatChannel,
) {
    // The state flag is read only before the delay, so a change during the 400 ms wait does not
    // stop handling.
    if (!connectionFailed || sessionStateChanged.current.value) return
    delay(400L)
    handleSessionState(state, viewModel, channel)
}
