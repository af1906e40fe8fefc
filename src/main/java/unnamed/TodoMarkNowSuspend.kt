package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

class TodoMarkNowSuspend(
  private val items: NoteList<TodoItem2>,
  private val viewModel: TodoViewModel
) {
  suspend fun run() {
    val iterator = items.selected.listIterator()
    while (iterator.hasNext()) {
      iterator.next().setDueFilter(DueFilter.NOW.getValue())
    }

    val list = items.selected
    viewModel.saveTodos(list)
    viewModel.refresh()
    // Cleared last, since saving reads it.
    items.clearSelection()
  }
}
