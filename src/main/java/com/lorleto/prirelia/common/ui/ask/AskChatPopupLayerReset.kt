/*
 * Clears the chat conversation, then sets the given error message.
 */
package com.lorleto.prirelia.common.ui.ask

internal suspend fun AskChatPopupLayerReset(
    viewModel: AskChatViewModel,
    message: String,
) {
    viewModel.resetConversation()
    viewModel.setErrorMessage(message)
}
