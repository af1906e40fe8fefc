/*
 * Looks up the note detail by the card's id and, if one is found, sends it as chat history along
 * with the card's id and date.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context

import unnamed.SmartCardContent

internal suspend fun AskSmartCardRefreshSuspend(
    smartCardContent: SmartCardContent?,
    viewModel: AskViewModel2,
    context: Context,
) {
    val card = smartCardContent ?: return
    val chatMessage = viewModel.getNoteDetail(card.getId()) ?: return
    viewModel.sendChatHistory(
        context,
        chatMessage,
        card.getId(),
        card.getDate(),
    )
}
