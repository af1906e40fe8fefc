package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

class TodoMarkLaterSuspend(
  private val items: NoteList<TodoItem2>,
  private val viewModel: TodoViewModel
) {
  suspend fun run() {
    val iterator = items.selected.listIterator()
    while (iterator.hasNext()) {
      iterator.next().setDueFilter(DueFilter.LATER.getValue())
    }

    val list = items.selected
    viewModel.saveTodos(list)
    viewModel.refresh()
    // Cleared last, as the save reads this selection.
    items.clearSelection()
  }
}
