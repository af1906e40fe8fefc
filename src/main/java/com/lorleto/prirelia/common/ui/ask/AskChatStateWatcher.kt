/*
 * Only in the ScheduledTask state, sends item 0 on the channel when the error text turns from
 * non-blank to blank while there are no chat items.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.AskChatChannel

private suspend fun askChatStateWatcher(
    state: AskSessionState,
    viewModel: AskChatViewModel,
    channel: AskChatChannel,
) {
    if (state != AskSessionState.ScheduledTask) return
    // Seeded from the current value, so the first collected event is compared against it.
    var wasBlank = viewModel.errorEvents.value.text.content.isBlank()
    viewModel.errorEvents.collect { errorEvent ->
        val isBlank = errorEvent.text.content.isBlank()
        if (isBlank && !wasBlank && viewModel.chatItems.isEmpty()) {
            AskChatChannel.sendItem(channel, 0)
        }
        wasBlank = isBlank
    }
}
