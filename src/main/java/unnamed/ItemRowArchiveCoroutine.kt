/*
 * Refreshes completion from the server, then syncs; an exception from the refresh skips the sync.
 */
package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

// 条目行：刷新条目状态后同步列表。
suspend fun ItemRowArchiveCoroutine(viewModel: TodoViewModel, todo: TodoRecord) {
    viewModel.refreshCompletionFromServer(todo)
    viewModel.syncTodoList()
}
