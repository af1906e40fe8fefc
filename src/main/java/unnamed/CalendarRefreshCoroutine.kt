package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

suspend fun calendarRefreshCoroutine(
    viewModel: TodoViewModel,
    todo: TodoItem2,
    calendarState: CalendarState
) {
    // The server refresh and list sync finish before the reload, so the calendar shows updated
    // data.
    viewModel.refreshCompletionFromServer(todo)
    viewModel.syncTodoList()
    reloadCalendarState(calendarState)
}
