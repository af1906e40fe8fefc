package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel
import kotlin.coroutines.cancellation.CancellationException

class TodoTryMoveSuspend(
  private val viewModel: TodoViewModel,
  private val request: AskRequest
) {
  suspend fun run() {
    // An Exception from the move, other than cancellation, is logged, not rethrown to the caller.
    try {
      viewModel.move(request)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
