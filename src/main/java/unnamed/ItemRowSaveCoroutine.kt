/*
 * Runs the view model's loading task for source; an Exception is printed and not passed to the
 * caller.
 */
package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

// 条目行：执行加载任务，错误仅打印。
suspend fun ItemRowSaveCoroutine(viewModel: TodoViewModel, source: PositionSourceState) {
    try {
        viewModel.runLoadingTask(source)
    } catch (error: Exception) {
        error.printStackTrace()
    }
}
