/*
 * Forwards one chat event to the view model's handleEvent and awaits it.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.ChatEvent

internal suspend fun AskChatPopupCollectorSuspend(viewModel: AskViewModel2, item: ChatEvent) {
    viewModel.handleEvent(item)
}
