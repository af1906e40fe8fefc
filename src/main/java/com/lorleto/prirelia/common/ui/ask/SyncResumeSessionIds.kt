/*
 * Copies the session and message ids from a stream event into the view model and the run, after
 * the canStartRun check. Each id is handled on its own, so one event may update one, both or
 * neither.
 */
package com.lorleto.prirelia.common.ui.ask

import com.lorleto.prirelia.common.data.protocols.AskAgentStreamEvent

/**
 * 把事件中非空白的 session/message id 写回状态与当前 run
 */
private class SyncResumeSessionIds(
    private val viewModel: AskChatState,
    private val run: AgentRun,
    private val event: AskAgentStreamEvent,
) {

    suspend operator fun invoke() {
        if (!viewModel.canStartRun(run)) return

        // A null or blank id counts as absent, so a sessionId of " " keeps the current chat id.
        val incomingSessionId = event.sessionId
            ?.takeUnless { it.isBlank() }

        if (incomingSessionId != null) {
            viewModel.currentChatId.value = incomingSessionId
            run.sessionId = incomingSessionId
            // The note's stored session changes only when both the runner and its noteSessions
            // exist.
            viewModel.agentRunner?.noteSessions?.updateSession(run.noteId, incomingSessionId)
        }

        val incomingMessageId = event.messageId
            ?.takeUnless { it.isBlank() }

        if (incomingMessageId != null) {
            // The message id goes into draftInput as well as the run.
            viewModel.draftInput.value = incomingMessageId
            run.messageId = incomingMessageId
        }
    }
}
