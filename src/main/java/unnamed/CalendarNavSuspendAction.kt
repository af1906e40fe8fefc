package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

class CalendarNavSuspendAction(
    private val viewModel: TodoViewModel
) {

    /**
     * Pending items are shifted before the sync, so the sync sees the shifted list.
     */
    suspend fun invoke() {
        viewModel.shiftPendingToYesterday()
        viewModel.syncTodoList()
    }
}
