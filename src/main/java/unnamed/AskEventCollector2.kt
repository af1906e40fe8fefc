/*
 * Handles each streamed agent event for one run, in arrival order, and fans it out to chat state,
 * the stream UI state and coroutines on the view model's scope. Events are dropped when the run is
 * no longer active, once a finishing event has been seen, or when the view model asks to skip
 * them. Text chunks are appended, and sources and tool sessions go to the session router. A render
 * step is launched for each event that passes the early returns. Done, Aborted and Error close the
 * run through the shared done flag and start result handling.
 */
package unnamed

import com.lorleto.prirelia.common.data.protocols.AskAgentStreamEvent
import com.lorleto.prirelia.common.data.protocols.StreamEventType
import com.lorleto.prirelia.common.ui.ask.AskChatHelpers
import com.lorleto.prirelia.common.ui.ask.AskRetryChunkAppend
import com.lorleto.prirelia.common.ui.ask.AskRetryDispatch
import com.lorleto.prirelia.common.ui.ask.AskRetryResultUpdate
import com.lorleto.prirelia.common.ui.ask.AskStreamState
import com.lorleto.prirelia.common.ui.ask.AskViewModel2
import com.lorleto.prirelia.common.ui.ask.RetryAskRenderAccumulator
import com.lorleto.prirelia.common.ui.ask.AskViewModel2.AgentRun
import com.lorleto.prirelia.common.ui.ask.AskMessage.ToolMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

/**
 * doneFlag and hasUpdate are shared Ref cells that this collector writes in place, and doneFlag is
 * also checked at the start of every call; responseRef is only passed through to the renderer.
 */
class AskEventCollector2(
    private val chatState: AskViewModel2,
    private val session: AgentRun,
    private val doneFlag: Ref.BooleanRef,
    private val toolCallSink: SessionRouter,
    private val uiState: AskStreamState,
    private val hasUpdate: Ref.BooleanRef,
    private val scope: ChatGroup,
    private val responseRef: Ref.ObjectRef<ResponseMessage?>,
    private val attachmentFlag: AtomicBoolean,
) : (AskAgentStreamEvent) -> Unit {
    override fun invoke(event: AskAgentStreamEvent) {
        val coroutineScope = chatState.scope
        if (!chatState.isActiveRun(session)) {
            return
        }
        if (doneFlag.element) {
            return
        }
        if (chatState.shouldSkipEvent(session.runId, event)) {
            return
        }
        // The chunk is appended before the Thinking check below, so thinking events still deliver
        // their text. The append runs in a coroutine, so it may finish after this method returns.
        AskChatHelpers.textChunk(event)?.let { chunk ->
            coroutineScope.launch {
                AskRetryChunkAppend(
                    scope = scope,
                    trimAt = null,
                    run = session,
                    chatState = chatState,
                    chunk = chunk,
                ).run()
            }
        }
        if (event.eventType == StreamEventType.Thinking) {
            return
        }
        // Only Thinking returns before this point, so tool argument events and every other kind
        // reach applyEvent.
        chatState.applyEvent(event)
        // Tool argument events only update the chat state.
        if (event.eventType == StreamEventType.ToolArgsDelta ||
            event.eventType == StreamEventType.ToolArgsDone
        ) {
            return
        }
        when (event.eventType) {
            StreamEventType.Sources -> toolCallSink.addSources(event)
            else -> Unit
        }
        // The index is read before and after appendParts, so the renderer gets both the position
        // before this event's parts and the anchor after them.
        val prevEvent = uiState.currentIndex()
        val messagesWithNew = uiState.appendParts(AskChatHelpers.partsOf(event))
        val latest = uiState.pendingMessage()
        val anchor = uiState.currentIndex()
        val replace = uiState.replace
        if (event.eventType == StreamEventType.Tool) {
            // Only the first tool of a ToolMessage is checked. If the pending message is not a
            // ToolMessage, has no tools, or its first tool has no session, nothing is registered.
            val toolMessage = latest as? ToolMessage
            val tool = toolMessage?.tools?.firstOrNull()
            if (tool != null) {
                tool.session?.let { toolCallSink.registerSession(it) }
            }
        }
        // hasUpdate is only ever set to true here and never cleared, so it records whether any
        // event so far produced output or ended the run.
        if (messagesWithNew.isNotEmpty() ||
            latest != null ||
            event.eventType == StreamEventType.Done ||
            event.eventType == StreamEventType.Aborted ||
            event.eventType == StreamEventType.Error
        ) {
            hasUpdate.element = true
        }
        val finishedEvent = when (event.eventType) {
            StreamEventType.Done,
            StreamEventType.Aborted,
            StreamEventType.Error,
            -> true
            else -> false
        }
        if (finishedEvent) {
            // This is set synchronously, before any coroutine is launched, so a later call returns
            // at the done check even if the result coroutines have not run yet.
            doneFlag.element = true
            val status = AskViewModel2.toRunStatus(event.eventType)
            coroutineScope.launch {
                AskRetryResultUpdate(chatState, session, status, scope, null).run()
            }
            if (event.eventType == StreamEventType.Done) {
                // Only Done dispatches, and it does so on the IO dispatcher, while Aborted and
                // Error only update the result.
                coroutineScope.launch(Dispatchers.IO) {
                    AskRetryDispatch(chatState, session, null).run()
                }
            }
        }
        coroutineScope.launch {
            // isUnsupportedAttachment is passed as null here; the attachment case is reported
            // separately by the error branch below.
            RetryAskRenderAccumulator(
                chatState = chatState,
                session = session,
                messagesWithNew = messagesWithNew,
                latest = latest,
                scope = scope,
                prevEvent = prevEvent,
                responseRef = responseRef,
                replace = replace,
                anchor = anchor,
                isFinalEvent = finishedEvent,
                isErrorEvent = event.eventType == StreamEventType.Error,
                isUnsupportedAttachment = null,
            ).run()
        }
        if (event.eventType == StreamEventType.Error) {
            // The error counts as an unsupported attachment if either errorType or errorMessage
            // equals this literal.
            val isUnsupportedAttachment =
                event.errorType == "unsupported_attachment_type" ||
                    event.errorMessage == "unsupported_attachment_type"
            coroutineScope.launch {
                AskStreamErrorReport(attachmentFlag, isUnsupportedAttachment, chatState, null).run()
            }
        }
    }
}
