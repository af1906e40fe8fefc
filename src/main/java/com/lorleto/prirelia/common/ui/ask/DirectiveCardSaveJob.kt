package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import unnamed.TodoCardModel

internal class DirectiveCardSaveJob(
    private val viewModel: AskChatViewModel,
    private val context: Context,
    private val item: TodoCardModel
) {
    suspend fun run() {
        // A null chatId is passed as an empty string.
        viewModel.sendChatHistory(
            context,
            item,
            item.chatId ?: "",
            item.updateTime
        )
    }
}
