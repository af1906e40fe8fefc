/*
 * Clears source with a null, flips type between NOW and LATER, saves, then syncs.
 */
package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

// 条目行「切换」：翻转状态并保存，然后同步列表。
suspend fun ItemRowToggleCoroutine(source: PositionSourceState, viewModel: TodoViewModel, todo: TodoRecord) {
    source.emit(null)
    // 根据当前类型在 NOW / LATER 之间切换
    todo.type = if (todo.type == DueFilter.NOW.value) DueFilter.LATER.value else DueFilter.NOW.value
    // Any type other than NOW becomes NOW, so an unrecognised type also ends as NOW.
    viewModel.saveTodos(ListFactory.g(todo))
    viewModel.syncTodoList()
}
