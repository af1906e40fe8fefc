package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel

/**
 * Loads the chat item for one answer message.
 * @param askMessage [AskMessage]
 */
suspend fun askAnswerCollector(
    askViewModel: AskViewModel,
    askMessage: AskMessage,
    errorBoolean: Boolean
) {
    // Both arguments are forwarded unchanged.
    askViewModel.loadChatItem(askMessage, errorBoolean)
}
