/*
 * When run, passes the view model, context, current text, chat group and enabled flag unchanged to
 * sendChatMessage.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import unnamed.ChatGroup
import unnamed.TextFieldValue

class AskInputSendJob(
    private val viewModel: AskViewModel2,
    private val context: Context,
    private val text: TextFieldValue,
    private val chatGroup: ChatGroup,
    private val enabled: Boolean,
) {
    suspend fun run() {
        sendChatMessage(viewModel, context, text, chatGroup, enabled)
    }
}
