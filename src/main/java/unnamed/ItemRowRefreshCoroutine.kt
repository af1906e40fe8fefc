package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

// 条目行：将该条目推送并同步列表。
suspend fun ItemRowRefreshCoroutine(viewModel: TodoViewModel, todo: TodoRecord) {
    // Pushes a single-item list, and sync starts only after the push returns.
    viewModel.pushTodos(ListFactory.g(todo))
    viewModel.syncTodoList()
}
