/*
 * Shows the card popup for a conversation item's chatId at the bounds computed from the given
 * placement.
 */
package com.lorleto.prirelia.common.ui.note.detail

import conversation.ConversationItem
import layout.Placement
import layout.Placements
import support.Logger

class LongClickCoroutine(
    private val item: ConversationItem,
    private val activity: NoteDetailActivity,
    private  val handle: Placement
) {
    suspend fun run() {
        try {
            // A null chatId throws into the catch below, which logs it and shows no popup.
            val messageId = item.chatId ?: throw RuntimeException("chatId is null")
            val position = Placements.bounds(handle)
            activity.showCardPopup(position, messageId)
        } catch (e: Exception) {
            Logger.log("onLongClick error ${e.message}")
            e.printStackTrace()
        }
    }
}
