package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

class TodoItemUpdateSuspend(
  private val viewModel: TodoViewModel,
  private val item: TodoItem2
) {
  suspend fun run() {
    viewModel.updateTodo(item)
    // Refresh after the update so the list reflects the changed item.
    viewModel.refresh()
  }
}
