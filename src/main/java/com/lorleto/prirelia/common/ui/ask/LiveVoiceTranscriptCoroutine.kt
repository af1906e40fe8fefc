package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import unnamed.AskTextState
import unnamed.ChatGroup
import unnamed.CoroutineLauncher4
import unnamed.IoDispatcher

class LiveVoiceTranscriptCoroutine(
    private val viewModel: AskChatState,
    private val askTextState: AskTextState,
    private val context: Context,
    private val message: ChatGroup,
    private val autoSend: Boolean,
) {
    suspend operator fun invoke(
        message: String,
        isFinal: Boolean,
    ) {
        val currentText = viewModel.textState.value
        // The transcript piece goes in place of the current selection.
        val updatedText = replaceSelection(currentText, message)
        viewModel.textState.value = updatedText

        // A final transcript is sent on the IO dispatcher; partial ones only update the editor.
        if (isFinal) {
            CoroutineLauncher4.withContext(IoDispatcher) {
                sendChatMessage(viewModel, context, updatedText, this@LiveVoiceTranscriptCoroutine.message, autoSend)
            }
        } else {
            // The cursor uses the selection start from before this update, not after it.
            val cursorPosition = currentText.selection.start
            askTextState.update(updatedText, cursorPosition)
        }
    }
}
