/*
 * Sends the message to chatId through the view model, then syncs the cards, in that order.
 */
package com.lorleto.prirelia.common.ui.note.detail

import chat.ChatMessage

class MessageSendCoroutine(
    private val activity: NoteDetailActivity,
    private val message: ChatMessage,
    private val chatId: String
) {
    suspend fun run() {
        activity.viewModel.sendMessage(
            message,
            chatId
        )
        activity.viewModel.syncCards()
    }
}
