package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

suspend fun TodoPageNowStatusCoroutine(holder: DrawerStateHolder<TodoRecord>, viewModel: TodoViewModel) {
    for (record in holder.items) {
        record.updateStatus(TodoStatus.NOW.value)
    }

    viewModel.saveTodos(holder.items)
    viewModel.syncTodoList()
    // Reset comes last because saveTodos above still reads holder.items.
    holder.reset()
}
