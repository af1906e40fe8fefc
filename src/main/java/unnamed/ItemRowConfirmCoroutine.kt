/*
 * Clears source with a null, asks for confirmation, and pushes and syncs only on a true answer.
 */
package unnamed

import android.content.Context

import com.lorleto.prirelia.common.ui.todo.TodoViewModel
import com.lorleto.prirelia.common.ui.todo.showConfirmDialog

// 条目行「确认并推送」：弹确认框，通过则推送并同步列表。
suspend fun ItemRowConfirmCoroutine(source: PositionSourceState, context: Context, viewModel: TodoViewModel, todo: TodoRecord) {
    source.emit(null)
    // A false answer ends here with nothing sent.
    if (showConfirmDialog(context)) {
        viewModel.pushTodos(ListFactory.g(todo))
        viewModel.syncTodoList()
    }
}
