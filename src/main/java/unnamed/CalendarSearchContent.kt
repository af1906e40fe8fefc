package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.lorleto.prirelia.common.ui.todo.CalendarSearchActivity

@Composable
private fun CalendarSearchContent(
    activity: CalendarSearchActivity,
    filter: SearchFilter,
    query: String
) {
    val scope = rememberCoroutineScope()
    val calendarState = activity.calendarViewModel.value.calendarState
    val mode = activity.todoViewModel.mode

    val popupProvider = LocalPopupProvider.current
    // The same handler goes to both the details popup and the screen, so detail actions from
    // either place run through one object.
    val onDetailAction = remember(scope, activity) { CalendarDetailActionHandler(0, scope, activity) }
    // This entry is reassigned on every recomposition and replaces the earlier lambda under the
    // same key, so the popup always sees the current calendarState and mode.
    popupProvider.content["calendar_search_details"] = {
        CalendarSearchDetails(calendarState, mode, onDetailAction, activity)
    }

    // Keep only the items whose key equals the query
    val todoItems = activity.todoViewModel.todos
    val matchingTodos = buildList {
        for (item in todoItems) {
            if (item.searchKey() == query) add(item)
        }
    }

    val todoColor = activity.todoColor.longValue

    val repository = activity.repository
    val searchEvents = remember(repository) { repository::searchEvents }
    val todoViewModel = activity.todoViewModel
    val showTodoDetail = remember(todoViewModel) { todoViewModel::showTodoDetail }
    val onBack = remember(activity) { { CalendarSearchActivity.navigateBack(activity) } }
    val onSelect = remember(calendarState, scope, activity) { CalendarSelectHandler(calendarState, scope, activity) }

    CalendarSearchScreen(
        matchingTodos,
        todoColor,
        filter,
        onBack,
        onSelect,
        showTodoDetail,
        onDetailAction,
        searchEvents
    )
}
