/*
 * Resends a chat message in the given topic's thread through the view model.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.ChatMessage

internal suspend fun AskSmartCardUpdateSuspend(
    viewModel: AskViewModel2,
    chatMessage: ChatMessage,
    topicId: String,
) {
    viewModel.resendInThread(chatMessage, topicId)
}
