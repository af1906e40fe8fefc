/*
 * Tears down a failed agent run at most once. It returns early when no run is held or canStartRun
 * rejects it. Otherwise it clears disconnectEvents, cancels the run, marks the message failed,
 * records activity and may scroll to the bottom.
 */
package com.lorleto.prirelia.common.ui.ask

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import com.lorleto.prirelia.common.ui.ask.ChatMessage
import unnamed.ScrollHelpers

private suspend fun AskHandleFailure(
    stateRef: Ref.ObjectRef<AskChatState.AgentRun?>,
    chatState: AskChatState,
    failureHandled: AtomicBoolean,
    renderState: ChatMessage,
    scrollToBottom: Boolean
) {
    val state = stateRef.element ?: return
    if (!chatState.canStartRun(state)) {
        return
    }
    // Only the first caller to flip the flag gets past this point; later failures sharing the same
    // flag return here.
    if (!failureHandled.compareAndSet(false, true)) {
        return
    }
    chatState.disconnectEvents.value = null
    chatState.cancelAgentRun(state)
    AskUtils.markFailed(renderState)
    chatState.markActiveNow()
    if (scrollToBottom) {
        ScrollHelpers.scrollToBottom(chatState.appContext)
    }
}
