/*
 * Opens a chat for the record's chat id, using a config that B0.b builds from the target; nothing
 * is shown when the record has no chat id.
 */
package com.lorleto.prirelia.common.ui.note.detail

import B0.t_2
import entity.ChatRecordEntity

internal class SendChatAction(
    private val chatEntity: ChatRecordEntity,
    private val activity: NoteDetailActivity,
    private val target: t_2,
) {

    suspend operator fun invoke() {
        chatEntity.chatId?.let { chatId ->
            with(activity) {
                showChat(config = B0.b(target), chatId = chatId)
            }
        }
    }
}
