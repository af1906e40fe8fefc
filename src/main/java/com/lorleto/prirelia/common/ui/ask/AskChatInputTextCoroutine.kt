/*
 * Sends a plain string as a chat message. run wraps the text in a TextFieldValue and hands it to
 * sendChatMessage, passing isFromDraft as isRetry.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import unnamed.ChatGroup

internal class AskChatInputTextCoroutine(
    private val viewModel: AskChatViewModel,
    private val context: Context,
    private val text: String,
    private val group: ChatGroup,
    private val isFromDraft: Boolean
) {
    /**
     * For the text "hi" the selection is TextRange(2, 2), a collapsed cursor after the last
     * character. An empty string gives TextRange(0, 0).
     */
    suspend fun run() {
        // Cursor placed at the end of the text
        val value = TextFieldValue(
            text = text,
            selection = TextRange(text.length, text.length),
        )
        sendChatMessage(
            viewModel = viewModel,
            context = context,
            textFieldValue = value,
            group = group,
            isRetry = isFromDraft,
        )
    }
}
