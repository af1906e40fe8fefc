/*
 * Resumes an interrupted chat once a refresh starts while a disconnect record is pending. run
 * folds both flows into one boolean, and CanSendEmitter acts only on true. It rereads the pending
 * worker, since it receives only the flag, then marks the model busy, restores the draft and
 * resumes.
 */
package com.lorleto.prirelia.common.ui.ask

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * 合并 isRefreshing 与 disconnectEvents；刷新中且存在断开记录时恢复对应会话。
 */
internal class AskChatStateCollector(private val viewModel: AskViewModel2) {

    suspend fun run() {
        combine(
            viewModel.isRefreshing,
            viewModel.disconnectEvents,
        ) { refreshing, pendingWorker ->
            refreshing && pendingWorker != null
        }
            .collect(CanSendEmitter(viewModel))
    }

    private class CanSendEmitter(private val viewModel: AskViewModel2) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (!value) return
            val worker = viewModel.disconnectEvents.value ?: return
            // A non-blank current chat id wins over the worker's session id. If both are null or
            // blank, nothing resumes and isBusy2 is not set.
            val sessionId = viewModel.currentChatId.value?.takeIf { it.isNotBlank() }
                ?: worker.sessionId?.takeIf { it.isNotBlank() }
                ?: return
            viewModel.isBusy2.value = true
            viewModel.draftInput.value = worker.userMessageId
            viewModel.resumeText(sessionId)
        }
    }
}
