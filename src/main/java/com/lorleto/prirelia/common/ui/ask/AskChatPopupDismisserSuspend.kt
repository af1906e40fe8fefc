/*
 * Forwards one chat event to the view model's loadChatItem and awaits it.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.ChatEvent

internal suspend fun AskChatPopupDismisserSuspend(viewModel: AskViewModel2, item: ChatEvent) {
    viewModel.loadChatItem(item)
}
