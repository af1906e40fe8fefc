/*
 * Finishes a text ask at most once for the given agent run. It returns early if the view model no
 * longer treats the run as active, or if the shared completion flag is already set. Otherwise it
 * marks completion in the flag and in the view model, reads the index and optional message from
 * the UI state, and launches three coroutines in the view model's scope.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskMessage
import com.lorleto.prirelia.common.ui.ask.AskRenderAccumulator
import com.lorleto.prirelia.common.ui.ask.AskTextInterruptLambda
import com.lorleto.prirelia.common.ui.ask.AskUiState
import com.lorleto.prirelia.common.ui.ask.AskViewModel2
import com.lorleto.prirelia.common.ui.ask.HandleTextAskContinuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class AskTextSubmitAction(
  private val viewModel: AskViewModel2,
  private val request: AskViewModel2.AgentRun,
  private val completedFlag: Ref.BooleanRef,
  private val askState: AskUiState,
  private val textDeferred: ChatGroup,
  private val resultRef: Ref.ObjectRef<Any?>,
) : () -> Unit {
  override fun invoke() {
    if (!viewModel.isActive(request)) return
    if (completedFlag.element) return
    // The flag is set before any coroutine is launched, so a second invocation returns at the
    // check above even while the jobs are still running.
    completedFlag.element = true
    viewModel.markCompleted(request)
    val integers = askState.index()
    val messages = askState.message()
    // A null message becomes an empty list rather than a list holding null.
    val messageList = if (messages != null) listOf(messages) else emptyList<AskMessage>()
    viewModel.scope.launch(block = AskTextInterruptLambda(viewModel, request, textDeferred, null))
    // Only this job runs on IoDispatcher, while the other two use the scope's own context.
    viewModel.scope.launch(IoDispatcher, block = HandleTextAskContinuation(viewModel, request, null))
    viewModel.scope.launch(block = AskRenderAccumulator(viewModel, request, messageList, null, textDeferred, integers, resultRef, false, null, true, null))
    logMessage("handleTextAsk -> completed", "OnPrireLia")
  }
}
