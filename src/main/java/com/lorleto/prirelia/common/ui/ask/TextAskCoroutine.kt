/*
 * Hands the run handler and the user and assistant messages to the chat state's
 * cancel-and-restart, suspending until it returns.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.ChatGroup

class TextAskCoroutine(
    private val chatState: AskChatState,
    private val handler: AskChatState.AgentRun,
    private val userMessage: ChatGroup,
    private val assistantMessage: ChatGroup
) {
    suspend operator fun invoke() {
        chatState.cancelAndRestart(handler, userMessage, assistantMessage)
    }
}
