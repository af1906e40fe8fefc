/*
 * Retries an agent ask: when a run may start, the current run is cancelled, the card is either
 * restored from the snapshot or marked failed, and a fresh ask is launched in the chat state's
 * scope.
 */
package com.lorleto.prirelia.common.ui.ask

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class RetryAskHandler(
    private val chatState: AskViewModel2,
    private val ask: AskViewModel2.AgentRun,
    private val failed: Ref.BooleanRef,
    private val card: ChatGroup,
    private val request: RetryAnswerSnapshot,
    private val flag: AtomicBoolean,
) {
    suspend fun run() {
        if (!chatState.canStartRun(ask)) {
            return
        }
        chatState.cancelAgentRun(ask)
        if (!failed.element) {
            chatState.applyChatItemState(card, request)
        } else {
            card.state.value = MessageState.Failed
            AskUtils.setStreaming(card, false)
            card.latestMessage().loading.value = false
        }
        // Launched rather than awaited, so run returns before the new ask finishes.
        chatState.scope.launch {
            chatState.ask(flag, false)
        }
    }
}
