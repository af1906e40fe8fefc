/*
 * Folds one batch of streamed messages into a chat group's sessions, keeping the current session
 * in a shared reference so later batches can extend it. The final batch applies the run's id and
 * params, cancels the run, finishes the group and clears its loading flag.
 */
package com.lorleto.prirelia.common.ui.ask

import kotlin.jvm.internal.Ref
import unnamed.ChatGroup
import unnamed.ChatItemKind
import unnamed.SessionState

class RetryAskRenderAccumulator(
    private val owner: AskChatViewModel,
    private val turn: AgentRun,
    private val items: List<AskMessage>,
    private val lastItem: AskMessage?,
    private val state: ChatGroup,
    private val index: Int?,
    private val accumulator: Ref.ObjectRef<SessionState?>,
    private val replace: Boolean,
    private val previousIndex: Int?,
    private val isLast: Boolean,
    private val flush: Boolean,
) {

    fun run() {
        val chatState = state.state
        if (!owner.canStartRun(turn)) {
            return
        }
        // Only a Loading item becomes Answer, and only when this batch brings content.
        if ((items.isNotEmpty() || lastItem != null) && chatState.value == ChatItemKind.Loading) {
            chatState.value = ChatItemKind.Answer
        }
        if (items.isNotEmpty()) {
            var start = 0
            // The first item continues the message that is already being rendered.
            if (index != null && accumulator.element != null) {
                AskSelectedItemStateApplier.applyState(items.first(), accumulator.element!!)
                start = 1
            }

            val endIndex = items.size
            for (i in start until endIndex) {
                accumulator.element = AskUtils.createSession(state, items[i], null)
            }

            // With no trailing item, the reference is cleared so the next batch starts a new
            // session.
            if (lastItem == null) {
                accumulator.element = null
            }
        }
        if (lastItem != null) {
            // Reuse needs a held session plus either replace or matching indices, where two nulls
            // also match; index 2 and previousIndex 2 keep the session, 2 and 3 build a fresh one.
            val shouldReuse = accumulator.element != null && (replace || index == previousIndex)
            val retained = if (shouldReuse) accumulator.element else null
            accumulator.element = AskUtils.createSession(state, lastItem, retained)
        }
        if (isLast) {
            if (flush) {
                AskUtils.clearPending(state)
            }
            AskUtils.applyRun(turn.runId, turn.runParams, state)
            owner.cancelAgentRun(turn)
            AskUtils.finish(state, false)
            state.message().loadingState.value = false
        } else {
            // Batches that are not final keep the current session marked as loading.
            accumulator.element?.apply {
                loadingState?.value = true
            }
        }
    }
}
