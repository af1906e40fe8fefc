/*
 * Reloads the session named by text in agent mode while canStartRun still accepts the run,
 * whatever the current chat id is.
 */
package com.lorleto.prirelia.common.ui.ask

/**
 * run 仍有效时以 agent 模式重新加载
 */
private class ResumeSendMessage(
    private val viewModel: AskChatState,
    private val run: AgentRun,
    private val text: String,
) {

    suspend operator fun invoke() {
        if (!viewModel.canStartRun(run)) return
        viewModel.loadSession(text, isAgentMode = true)
    }
}
