package com.lorleto.prirelia.common.ui.ask

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The ask page's live input for its voice session (the delivery it registers with
 * VoiceSessionManager): a transcript piece goes in place of the draft's selection; a final one is
 * asked as the page's send button asks it.
 */
class LiveVoiceTranscriptCoroutine(
    private val viewModel: AskChatState,
) {
    suspend operator fun invoke(
        message: String,
        isFinal: Boolean,
    ) {
        val currentText = viewModel.draftText.value
        // The transcript piece goes in place of the current selection.
        val updatedText = replaceSelection(currentText, message)
        viewModel.draftText.value = updatedText

        // A final transcript is sent on the IO dispatcher; partial ones only update the editor.
        if (isFinal) {
            withContext(Dispatchers.IO) {
                viewModel.send(updatedText.text)
                viewModel.draftText.value = TextFieldValue("")
            }
        }
    }
}
