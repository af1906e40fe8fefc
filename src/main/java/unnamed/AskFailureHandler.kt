/*
 * Handles a failed agent run by first marking the request disconnected on the view model, then
 * launching a retry of the same request in the view model's coroutine scope. The retry gets the
 * shared cancel flag, session snapshot and completion flag. The cause is ignored.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel2
import com.lorleto.prirelia.common.ui.ask.RetryAskHandler
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class AskFailureHandler(
    val viewModel: AskViewModel2,
    val request: AskViewModel2.AgentRun,
    val cancelled: Ref.BooleanRef,
    val scope: ChatGroup,
    val session: RetryAnswerSnapshot,
    val completed: AtomicBoolean,
) : Function1<Any?, Any?> {
    override fun invoke(cause: Any?): Any? {
        viewModel.handleDisconnectedRun(request)
        viewModel.coroutineScope.launch {
            RetryAskHandler(viewModel, request, cancelled, scope, session, completed).run()
        }
        return Unit
    }
}
