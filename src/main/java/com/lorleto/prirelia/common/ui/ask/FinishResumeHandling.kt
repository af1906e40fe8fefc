/*
 * Ends resume handling for a run in order: clear the disconnect event, cancel the run, then retry
 * the message through AskUtils.
 */
package com.lorleto.prirelia.common.ui.ask

private class FinishResumeHandling(
    private val viewModel: AskChatState,
    private val run: AgentRun,
    private val message: AskMessage,
) {

    suspend operator fun invoke() {
        if (!viewModel.canStartRun(run)) return
        viewModel.disconnectEvents.value = null
        viewModel.cancelAgentRun(run)
        AskUtils.retryMessage(message)
    }
}
