/*
 * Handles each streamed agent event for one ask run and turns it into UI updates, status changes
 * and follow-up work. Each event passes through guards first: the run must still be allowed, the
 * shared doneFlag must be unset, and shouldResume must decline it. The event is then routed by
 * type. Text deltas are appended, the event is recorded, and rendered parts are merged into
 * messageStore. A render job is launched with a snapshot of messageStore. Terminal events set
 * doneFlag so that later events are dropped. All UI work goes through CoroutineLauncher on the
 * view model's scope instead of running inline.
 */
package unnamed

import com.lorleto.prirelia.common.data.protocols.AskAgentStreamEvent
import com.lorleto.prirelia.common.data.protocols.StreamEventType
import com.lorleto.prirelia.common.ui.ask.AskBlock
import com.lorleto.prirelia.common.ui.ask.AskChatHelpers
import com.lorleto.prirelia.common.ui.ask.AskMessage
import com.lorleto.prirelia.common.ui.ask.AskRenderAccumulator
import com.lorleto.prirelia.common.ui.ask.AskTextAppendLambda
import com.lorleto.prirelia.common.ui.ask.AskTextSetCurrentLambda
import com.lorleto.prirelia.common.ui.ask.AskHandleFailure
import com.lorleto.prirelia.common.ui.ask.AskTitleUpdateLambda
import com.lorleto.prirelia.common.ui.ask.AskViewModel2
import com.lorleto.prirelia.common.ui.ask.TextAskCoroutine
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.State

class AskEventCollector(
    val ask: AskViewModel2,
    val askState: AskViewModel2.AgentRun,
    val doneFlag: Ref.BooleanRef,
    val sourceCollector: AskSourceTracker,
    val messageStore: AskMessage,
    val retryCallback: State,
    val pendingMessage: State,
    val errorRef: Ref.ObjectRef<Any?>,
    val warningRef: Ref.ObjectRef<Any?>,
    val isCancelled: AtomicBoolean,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val c1 = p1 as AskAgentStreamEvent
        if (!ask.canStartRun(askState)) return
        val par = ask.scope
        if (doneFlag.element) return
        // Checked after doneFlag, so a finished run never reaches shouldResume.
        if (ask.shouldResume(askState.id, c1)) return
        // A retry-required error ends this collector and hands the run to TextAskCoroutine,
        // skipping the rendering and failure handling below.
        if (c1.eventType == StreamEventType.Error && c1.errorCode == ResponseCode.RETRY_REQUIRED.code) {
            doneFlag.element = true
            CoroutineLauncher.launch(par, null, null, TextAskCoroutine(ask, askState,
                retryCallback, pendingMessage, null), 3)
            return
        }
        // Text is appended before the Thinking check, so thinking events can still add text even
        // though they go no further.
        val msg = AskChatHelpers.appendedText(c1)
        if (msg != null) {
            CoroutineLauncher.launch(par, null, null, AskTextAppendLambda(pendingMessage,
                null, askState, ask, msg), 3)
        }
        if (c1.eventType == StreamEventType.Thinking) return
        ask.recordEvent(c1)
        // Tool argument deltas are recorded but never rendered; only the finished Tool event
        // updates blocks.
        if ((c1.eventType == StreamEventType.ToolArgsDelta)
            || (c1.eventType == StreamEventType.ToolArgsDone)
        ) return

        if (c1.eventType == StreamEventType.Sources) sourceCollector.addSources(c1)

        // Read before mergeParts, so the render job gets both the index before the merge (accList)
        // and the index after it (f1).
        val accList = messageStore.currentIndex()
        val actIterate = AskChatHelpers.renderParts(c1)
        val cachedAll = messageStore.mergeParts(actIterate)
        val f = messageStore.currentBlock()
        val f1 = messageStore.currentIndex()
        val accKind = messageStore.isStreaming

        // For a Tool event, the source of an item chosen by ListUtils.elementOrNull from the
        // current Tools block is added to the tracker, if there is one.
        if (c1.eventType == StreamEventType.Tool) {
            (f as? AskBlock.Tools)?.items?.let {
                ListUtils.elementOrNull(it)?.source?.let { it1 -> sourceCollector.addSource(it1) }
            }
        }

        val endSession = c1.eventType == StreamEventType.Done
                || c1.eventType == StreamEventType.Aborted
                || c1.eventType == StreamEventType.Error
        // Done, Aborted and Error all set doneFlag and publish a status, but only Done launches
        // the title update, and that runs on the IO dispatcher.
        if (endSession) {
            doneFlag.element = true
            val payload = AskViewModel2.statusFor(c1.eventType)
            CoroutineLauncher.launch(par, null, null, AskTextSetCurrentLambda(ask, askState,
                payload, pendingMessage, null), 3)
            if (c1.eventType == StreamEventType.Done) {
                CoroutineLauncher.launch(par, IoDispatcher.instance, null,
                    AskTitleUpdateLambda(ask, askState, null), 2)
            }
        }

        // The render job runs for every event that gets this far; the persist flag is true only
        // for Done and Aborted.
        val persistPayload = endSession && c1.eventType != StreamEventType.Error
        CoroutineLauncher.launch(par, null, null, AskRenderAccumulator(
            ask, askState, cachedAll, f, pendingMessage,
            accList, errorRef, accKind, f1, persistPayload, null), 3)

        // The attachment check accepts the marker in either errorType or errorMessage, so
        // AskHandleFailure gets the same flag from either field.
        if (c1.eventType == StreamEventType.Error) {
            val semanticLimit = (c1.errorType == "unsupported_attachment_type"
                    || c1.errorMessage == "unsupported_attachment_type")
            CoroutineLauncher.launch(par, null, null, AskHandleFailure(warningRef, ask,
                isCancelled, pendingMessage, semanticLimit, null), 3)
        }
    }
}
