/*
 * Error callback for a resumed event source. While the run can still start, it launches resume
 * finishing on the view model's scope and logs the error, once per shared flag.
 */
package unnamed

import com.lorleto.prirelia.common.data.AskMessage
import com.lorleto.prirelia.common.utils.LogUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class ResumeEventSourceErrorHandler(
    private val askViewModel: AskViewModel,
    private val askState: AskViewModel.AgentRun,
    private val resumedFlag: Ref.BooleanRef,
    private val source: AskMessage,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Errors arriving when canStartRun is false are dropped without setting the flag.
        if (askViewModel.canStartRun(askState)) {
            // Only the first error of a run is handled
            if (!resumedFlag.element) {
                // Set before launching, so a later error cannot launch a second finish.
                resumedFlag.element = true
                askViewModel.scope.launch { com.lorleto.prirelia.common.ui.ask.FinishResumeHandling(askState, source) }
                LogUtils.log("resumeEventSource onError -> ", e.message, "OnPrireLia")
            }
        }
    }
}
