package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

class TodoTryMoveSuspend(
  private val viewModel: TodoViewModel,
  private val request: AskRequest
) {
  suspend fun run() {
    // An Exception from the move is logged, not rethrown to the caller.
    try {
      viewModel.move(request)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
