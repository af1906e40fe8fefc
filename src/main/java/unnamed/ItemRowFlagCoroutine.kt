/*
 * Sets completion to the inverse of the passed flag, e.g. true stores false, then resyncs.
 */
package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

// 条目行「翻转标记」：切换完成状态并同步列表。
suspend fun ItemRowFlagCoroutine(viewModel: TodoViewModel, todo: TodoRecord, flag: Boolean) {
    viewModel.updateCompletion(todo, !flag)
    viewModel.syncTodoList()
}
