package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

// 条目行「按状态标记」：设置状态后保存并同步列表。
suspend fun ItemRowStatusCoroutine(viewModel: TodoViewModel, todo: TodoRecord, status: DueFilter) {
    todo.type = status.value
    viewModel.saveTodos(ListFactory.g(todo))
    viewModel.syncTodoList()
}
