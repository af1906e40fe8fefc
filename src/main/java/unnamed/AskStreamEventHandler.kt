/*
 * Turns each parsed event of a resumed ask agent stream into coroutine tasks launched on the view
 * model's scope. State shared between calls lives in the refs. `completed` drops every later event
 * once a Resume, Error or Done arrives. `reasoning` sends sources to the thinking group after an
 * AssistantDelta. `resultHolder` is handed to the render task. Other events fall through to the
 * item store, whose built items and index snapshots go to ResumeRenderAccumulatorState.
 */
package unnamed

import com.lorleto.prirelia.common.data.protocols.StreamEvent
import com.lorleto.prirelia.common.data.protocols.StreamEventParser
import com.lorleto.prirelia.common.data.protocols.StreamEventType
import com.lorleto.prirelia.common.ui.ask.AskChatHelpers
import com.lorleto.prirelia.common.ui.ask.AskMessage
import com.lorleto.prirelia.common.ui.ask.AskViewModel2
import com.lorleto.prirelia.common.ui.ask.ResumeRenderAccumulatorState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Handles one event of a resumed ask agent event stream.
 */
class AskStreamEventHandler(
    private val viewModel: AskViewModel2,
    private val request: AskViewModel2.AgentRun,
    private val completed: Ref.BooleanRef,
    private val streamState: StreamState,
    private val reasoning: Ref.BooleanRef,
    private val pendingMessageId: String,
    private val resultHolder: Ref.ObjectRef<Any?>,
) : (AgentSseEnvelope) -> Unit {
    /**
     * The gates run in this order: the run must still be startable, the payload must parse, no
     * terminal event may have been seen, and shouldResume must not claim the event. Logging comes
     * after the first gate, so events that later fail to parse, or arrive after completion, are
     * still logged.
     */
    override fun invoke(data: AgentSseEnvelope) {
        val scope = viewModel.scope
        val router = streamState.router
        val indexCache = streamState.indexCache
        if (!viewModel.canStartRun(request)) return
        AppWarningLog.log(
            "resumeEventSource onEvent -> type=",
            data.type,
            ", data=",
            data.data,
            "OnPrireLia"
        )
        val streamEvent: StreamEvent = StreamEventParser.parseAskAgentStreamEvent(data) ?: return

        if (completed.element) return
        if (viewModel.shouldResume(request.runId, streamEvent)) return

        // Resume text is appended for any event that yields it, Thinking included, because that
        // append happens before Thinking returns below.
        val resumeText = AskChatHelpers.resumeTextOf(streamEvent)
        if (resumeText != null) {
            scope.launch(block = AskViewModel2.AppendResumeTextTask(viewModel, request, streamState, resumeText))
        }
        if (streamEvent.eventType == StreamEventType.Thinking) {
            return
        }
        viewModel.showAskUserInputSheetIfNeeded(streamEvent)
        when (streamEvent.eventType) {
            StreamEventType.Run -> scope.launch(block = AskViewModel2.SyncResumeSessionIds(viewModel, request, streamEvent))
            StreamEventType.Heartbeat, StreamEventType.Thinking -> return
            StreamEventType.AssistantDelta -> {
                reasoning.element = true
                scope.launch(block = AskViewModel2.ReasoningStartedTask(viewModel, request, streamState))
                return
            }
            StreamEventType.Start -> {
                streamEvent.title?.let { title -> scope.launch(block = AskViewModel2.SetResumeTextState(viewModel, request, title)) }
            }

            StreamEventType.ToolCall -> {

            }

            StreamEventType.Sources -> {
                indexCache.rebuildIndex(streamEvent.sources)
                viewModel.answerStore.storeSources(streamEvent.sources)
                // Whether an earlier AssistantDelta set the reasoning flag decides where the
                // pending index items go: the thinking group if reasoning has started, otherwise
                // the answer group.
                if (reasoning.element) {
                    streamState.thinkingGroup
                } else {
                    streamState.answerGroup
                }.setItems(ListStateReader.read(indexCache.pending).items)
                router.mergeSources(streamEvent)
            }

            // Setting completion here makes the check above drop all later events on this handler,
            // so nothing else is rendered after the pending message is re-sent.
            StreamEventType.Resume -> {
                completed.element = true
                scope.launch(block = AskViewModel2.ResumeSendMessage(viewModel, request, pendingMessageId))
                return
            }

            else -> {}
        }

        val streamItemStore2 = streamState.itemStore
        // nextIndex is read once before buildItems and again after currentMessage, so the render
        // task gets the index from both sides of item building.
        val nextIndex3 = streamItemStore2.nextIndex()
        val buildItems2 = streamItemStore2.buildItems(AskChatHelpers.messageItemsOf(streamEvent))
        val current2 = streamItemStore2.currentMessage()
        val nextIndex4 = streamItemStore2.nextIndex()
        val isActive2 = streamItemStore2.isActive

        // For Tool events, the first item of the current ToolMessage may carry a sources preview,
        // which registers a session on the router. A non-tool current message, empty items or a
        // null preview skips this.
        if (streamEvent.eventType == StreamEventType.Tool) {
            val items = (current2 as? AskMessage.ToolMessage)?.items
            if (items != null) {
                val first = items.firstOrNull()
                val data2 = first?.sourcesPreview
                if (data2 != null) {
                    router.registerSession(data2)
                }
            }
        }
        val eventType = streamEvent.eventType

        // Error and Done are terminal. They set completion so later events are ignored, and the
        // status mapped from the event type is launched ahead of the render task.
        val isTerminal = eventType === StreamEventType.Error || eventType === StreamEventType.Done
        if (isTerminal) {
            completed.element = true
            scope.launch(block = AskViewModel2.ApplyResumeStatus(viewModel, request, AskViewModel2.toRunStatus(streamEvent.eventType), streamState))
        }
        scope.launch(block = ResumeRenderAccumulatorState(
            viewModel,
            request,
            buildItems2,
            current2,
            nextIndex3,
            resultHolder,
            isActive2,
            nextIndex4,
            isTerminal,
            reasoning,
            isTerminal,
            streamState
        ))
        // Done also launches RunDoneTask on the IO dispatcher. Error launches only RunEndedTask.
        if (isTerminal) {
            if (streamEvent.eventType == StreamEventType.Done) {
                scope.launch(Dispatchers.IO, block = AskViewModel2.RunDoneTask(null, viewModel, pendingMessageId))
            }
            scope.launch(block = AskViewModel2.RunEndedTask(null, viewModel, pendingMessageId))
        }
    }
}
