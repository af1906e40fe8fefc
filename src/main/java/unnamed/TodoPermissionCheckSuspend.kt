package unnamed

import android.content.Context
import com.lorleto.prirelia.common.ui.todo.TodoViewModel
import com.lorleto.prirelia.common.ui.todo.showConfirmDialog

class TodoPermissionCheckSuspend(
  private val context: Context,
  private val viewModel: TodoViewModel,
  private val pendingItems: NoteList<TodoItem2>,
  private val doneItems: NoteList<TodoItem2>
) {
  suspend fun run() {
    if (showConfirmDialog(context)) {
      val items = pendingItems.selected
      viewModel.deleteTodos(items)
      viewModel.refresh()
      // Cleared only after the deletion and refresh have used it.
      pendingItems.clearSelection()
    }
  }
}
