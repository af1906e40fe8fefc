package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

class TodoSingleItemMoveSuspend(
  private val viewModel: TodoViewModel,
  private val item: TodoItem2
) {
  /**
   * Acts on the one item passed in, not on any selection.
   */
  suspend fun run() {
    val list = listOf(item)
    viewModel.deleteTodos(list)
    viewModel.refresh()
  }
}
