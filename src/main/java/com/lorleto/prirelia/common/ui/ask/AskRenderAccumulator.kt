/*
 * Applies one batch of streamed run output to a chat message's render state. Completed session
 * messages are converted through AskUtils.toSession, and the active message is folded on top of
 * them. lastSession is shared between calls, so it carries the previous session into the next
 * batch. When ended is true, the run is synced and cancelled and all loading flags are cleared;
 * otherwise the newest session is marked as loading.
 */
package com.lorleto.prirelia.common.ui.ask

import kotlin.jvm.internal.Ref
import com.lorleto.prirelia.common.ui.ask.ChatMessage
import com.lorleto.prirelia.common.ui.ask.ResponseState
import unnamed.SessionState

internal fun AskRenderAccumulator(
    chatState: AskChatState,
    state: AskChatState.AgentRun,
    sessionMessages: List<AskMessage>,
    activeMessage: AskMessage?,
    renderState: ChatMessage,
    messageId: Int?,
    lastSession: Ref.ObjectRef<SessionState?>,
    force: Boolean,
    currentMessageId: Int?,
    ended: Boolean,
) {
    if (!chatState.canStartRun(state)) {
        return
    }
    val responseStateChanged =
        (sessionMessages.isNotEmpty() || activeMessage != null) &&
            renderState.responseState.value == ResponseState.Loading
    if (responseStateChanged) {
        renderState.responseState.value = ResponseState.Answer
    }

    if (sessionMessages.isNotEmpty()) {
        var startIndex = 0
        val cached = lastSession.element
        if (messageId != null && cached != null) {
            // The first message continues the session that is already rendered
            mergeIntoSession(sessionMessages.first(), cached)
            startIndex = 1
        }
        for (i in startIndex until sessionMessages.size) {
            val msg =
                AskUtils.toSession(
                    msg = sessionMessages[i],
                    draftState = renderState,
                    prev = null,
                )
            lastSession.element = msg
        }
        // With no active message to continue, the cached session is dropped, so the next batch
        // starts fresh.
        if (activeMessage == null) {
            lastSession.element = null
        }
    }

    if (activeMessage != null) {
        // The cached session is passed as prev only when force is set or this batch belongs to the
        // current message id; otherwise the active message is built without one.
        val lastSessionValue =
            if (lastSession.element != null && (force || messageId == currentMessageId)) {
                lastSession.element
            } else {
                null
            }
        val update = AskUtils.toSession(msg = activeMessage, draftState = renderState, prev = lastSessionValue)
        lastSession.element = update
    }

    if (ended) {
        AskUtils.syncSession(state.runId, state.runData, renderState)
        chatState.cancelAgentRun(state)
        renderState.sessions.forEach { it.loadingState.value = false }
        renderState.lastSession().loadingState.value = false
    } else {
        lastSession.element?.loadingState?.value = true
    }
}
