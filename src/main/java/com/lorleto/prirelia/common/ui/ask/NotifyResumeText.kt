/*
 * Passes the text to the agent runner's syncSession; with no runner set, nothing happens, and no
 * canStartRun check applies.
 */
package com.lorleto.prirelia.common.ui.ask

private class NotifyResumeText(
    private val viewModel: AskChatState,
    private val text: String,
) {

    suspend operator fun invoke() {
        viewModel.agentRunner?.syncSession(text)
    }
}
