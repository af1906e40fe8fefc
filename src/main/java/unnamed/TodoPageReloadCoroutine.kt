package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

suspend fun TodoPageReloadCoroutine(viewModel: TodoViewModel) {
    // Runs before syncTodoList so the sync covers the shifted records.
    viewModel.shiftPendingToYesterday()
    viewModel.syncTodoList()
}
