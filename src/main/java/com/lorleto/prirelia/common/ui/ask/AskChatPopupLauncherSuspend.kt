/*
 * Launches AskChatPopupCollectorSuspend for the event in a new coroutine on the given scope and
 * returns without waiting for it.
 */
package com.lorleto.prirelia.common.ui.ask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.ChatEvent

internal suspend fun AskChatPopupLauncherSuspend(scope: CoroutineScope, viewModel: AskViewModel2, item: ChatEvent) {
    scope.launch {
        AskChatPopupCollectorSuspend(viewModel, item)
    }
}
