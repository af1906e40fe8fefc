/*
 * Stores the opposite of completed as the item's completion state, then refreshes.
 */
package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

class TodoToggleItemSuspend(
  private val viewModel: TodoViewModel,
  private val item: TodoItem2,
  private val completed: Boolean
) {
  suspend fun run() {
    // Example: true becomes false.
    val target = !completed
    viewModel.setCompleted(item, target)
    viewModel.refresh()
  }
}
