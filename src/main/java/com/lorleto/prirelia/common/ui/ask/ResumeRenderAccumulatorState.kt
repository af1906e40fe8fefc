/*
 * Replays a resumed agent run's messages into the chat UI state as a suspend block, but only while
 * the chat state still accepts the run. It picks the target state, turns a Loading response into
 * Answer, then folds each message and any pending message through a shared accumulator. The
 * accumulator and render flag are Ref cells, so the outcome carries into later invocations that
 * share them. It ends by either clearing the run and cancelling it, or marking the unfinished
 * accumulator as loading.
 */
package com.lorleto.prirelia.common.ui.ask

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class ResumeRenderAccumulatorState(
    private val chatState: AskChatState,
    private val run: AskChatState.AgentRun,
    private val messages: List<AskMessage>,
    private val pendingMessage: AskMessage?,
    private val previousVersion: Int?,
    private val accumulator: Ref.ObjectRef<SessionState?>,
    private val reuseAccumulator: Boolean,
    private val currentVersion: Int?,
    private val shouldInitRender: Boolean,
    private val renderedFlag: Ref.BooleanRef,
    private val clearChat: Boolean,
    private val stateHolder: ChatMessagePair
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var fixedState = stateHolder.second
        var workingState = stateHolder.first
        // Returns before touching any state when the chat state does not allow this run.
        val isActive = chatState.canStartRun(run)
        if (!isActive) {
            return
        }
        // Before the first render the second state of the pair receives updates; once renderedFlag
        // is set, the first (working) state does.
        val targetState = if (renderedFlag.element) workingState else fixedState
        val stateHasContent = messages.isNotEmpty() || pendingMessage != null
        // This is an identity check, so only Loading becomes Answer and other states are kept;
        // with no messages and no pending message the state stays Loading.
        if (stateHasContent && targetState.responseState.value === ResponseState.Loading) {
            targetState.responseState.value = ResponseState.Answer
        }
        if (messages.isNotEmpty()) {
            // Needs both a previous version and a kept accumulator; otherwise every message,
            // including the first, starts fresh.
            val hasPrevSelection = previousVersion != null && accumulator.element != null
            val startIndex: Int
            if (hasPrevSelection) {
                // The first message continues the accumulator kept from the previous render.
                val firstMessage = messages.first()
                AskSelectedItemStateApplier.applyState(firstMessage, accumulator.element!!)
                startIndex = 1
            } else {
                startIndex = 0
            }
            // Each call passes null, so the accumulator ends holding only the last message's
            // result: with three messages and a previous selection, index 0 is applied to the kept
            // accumulator, and the result of index 2 remains.
            for (index in startIndex until messages.size) {
                accumulator.element = AskUtils.accumulateMessage(targetState, messages[index], null)
            }
            var lastMessageLoading = pendingMessage == null
            // With no pending message nothing continues the last one, so the accumulator is
            // dropped and no loading flag is set later.
            if (lastMessageLoading) {
                accumulator.element = null
            }
        }
        if (pendingMessage != null) {
            var taskManager: SessionState? = AskUtils.accumulateMessage(
                taskState = targetState,
                message = pendingMessage,
                accumulated = if (accumulator.element != null && (reuseAccumulator || previousVersion == currentVersion)) {
                    accumulator.element
                } else null
            )
            accumulator.element = taskManager
        }
        // Restores the run once across invocations that share the flag.
        if (shouldInitRender && !renderedFlag.element) {
            renderedFlag.element = true
            AskChatState.applyRestoredRun(stateHolder, chatState)
        }
        // Turns off loading on both states and their sessions, removes this run's messages from
        // the working state only, then cancels the run.
        if (clearChat) {
            AskUtils.setLoadingState(workingState, false)
            AskUtils.setLoadingState(fixedState, false)
            val nextBlock = workingState.session.loadingState
            nextBlock.value = false

            val nextBlock2 = fixedState.session.loadingState
            nextBlock2.value = false
            AskUtils.clearRunMessages(
                sessionId = run.sessionId,
                messageId = run.userMessageId,
                state = workingState
            )
            chatState.cancelAgentRun(run)
        } else
            accumulator.element?.loadingState?.value = true
        return Unit
    }
}
