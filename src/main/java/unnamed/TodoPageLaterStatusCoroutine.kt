package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

suspend fun TodoPageLaterStatusCoroutine(holder: DrawerStateHolder<TodoRecord>, viewModel: TodoViewModel) {
    for (record in holder.items) {
        record.updateStatus(TodoStatus.LATER.value)
    }

    viewModel.saveTodos(holder.items)
    viewModel.syncTodoList()
    // Same order as the NOW case: mark, save, sync, then reset.
    holder.reset()
}
