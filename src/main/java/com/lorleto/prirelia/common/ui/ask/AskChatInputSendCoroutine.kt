/*
 * Sends one chat message from a captured TextFieldValue through sendChatMessage. isFromDraft is
 * passed on as that function's isRetry argument.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context

import androidx.compose.ui.text.input.TextFieldValue

import unnamed.ChatGroup

internal class AskChatInputSendCoroutine(
    private val viewModel: AskChatViewModel,
    private val context: Context,
    private val textFieldValue: TextFieldValue,
    private val group: ChatGroup,
    private val isFromDraft: Boolean
) {
    suspend fun run() {
        sendChatMessage(
            viewModel = viewModel,
            context = context,
            textFieldValue = textFieldValue,
            group = group,
            isRetry = isFromDraft,
        )
    }
}
