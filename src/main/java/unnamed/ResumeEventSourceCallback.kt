/*
 * Callback that, once the agent run may start, resumes it a single time: it marks the run
 * interrupted, then relaunches rendering from the snapshot's last event index and pending message.
 * The shared source flag stops later calls from launching again, while every call past the start
 * check logs completion.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel2
import com.lorleto.prirelia.common.ui.ask.AskViewModel2.MarkResumeInterrupted
import com.lorleto.prirelia.common.ui.ask.ResumeRenderAccumulatorState
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ResumeEventSourceCallback(
    val value: AskViewModel2,
    val eventSource: AskViewModel2.AgentRun,
    val source: Ref.BooleanRef,
    val slot: RunState,
    val key: Ref.ObjectRef<Any>,
    val resumeFlag: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        val scope = this@ResumeEventSourceCallback.value.scope
        // The snapshot is read before the start check and supplies the index and message below.
        val runSnapshot = this@ResumeEventSourceCallback.slot.snapshot
        if (!this@ResumeEventSourceCallback.value.canStartRun(this@ResumeEventSourceCallback.eventSource)) {
            return
        }
        // Setting the shared flag before launching makes any later call, including one from
        // another holder of the same ref, skip both launches.
        if (!this@ResumeEventSourceCallback.source.element) {
            this@ResumeEventSourceCallback.source.element = true
            scope.launch(
                block = MarkResumeInterrupted(
                    this@ResumeEventSourceCallback.value,
                    this@ResumeEventSourceCallback.eventSource,
                    this@ResumeEventSourceCallback.slot
                )
            )
            val lastEventIndex = runSnapshot.lastEventIndex()
            val value = runSnapshot.pendingMessage()
            // No pending message gives an empty list rather than null, so the render block always
            // receives a list.
            val messages = if (value != null) listOf(value) else null
            val safeMessages = messages ?: emptyList()
            scope.launch(
                block = ResumeRenderAccumulatorState(
                    this@ResumeEventSourceCallback.value,
                    this@ResumeEventSourceCallback.eventSource,
                    safeMessages,
                    null,
                    lastEventIndex,
                    this@ResumeEventSourceCallback.key,
                    false,
                    null,
                    false,
                    this@ResumeEventSourceCallback.resumeFlag,
                    true,
                    this@ResumeEventSourceCallback.slot,
                )
            )
        }
        DebugLog.logMessage("resumeEventSource onComplete -> ", "OnPrireLia")
    }
}
