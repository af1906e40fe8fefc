package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

class TodoSetPrioritySuspend(
  private val item: TodoItem2,
  private val priority: DueFilter,
  private val viewModel: TodoViewModel
) {
  suspend fun run() {
    val value = priority.getValue()
    // Sets the value first, so the item is saved with it.
    item.setDueFilter(value)
    val list = listOf(item)
    viewModel.saveTodos(list)
    viewModel.refresh()
  }
}
