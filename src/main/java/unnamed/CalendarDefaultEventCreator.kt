/*
 * Resets the sync tracker for a new due-date Event, with no id or note, starting at the next full
 * hour of the selected date.
 */
package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel
import java.time.LocalDate
import java.util.Calendar
import androidx.compose.runtime.MutableState

suspend fun calendarDefaultEventCreator(viewModel: TodoViewModel, dateState: MutableState<LocalDate>) {
    var date = dateState.value
    val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    // At 23:xx the next hour wraps to 0, so the day advances: 23:40 on 5 May gives 6 May 00:00.
    if (currentHour == 23) {
        date = date.plusDays(1L)
    }
    val nextHour = (currentHour + 1) % 24
    val calendar = Calendar.getInstance()
    calendar.clear()
    calendar.set(
        date.year,
        date.monthValue - 1,
        date.dayOfMonth,
        nextHour,
        0,
        0
    )
    val initialDate = calendar.time
    viewModel.syncTracker.resetAndAwait(
        eventId = null,
        note = null,
        initialDate = initialDate,
        isDueDateMode = true,
        mode = EventKind.Event
    )
}
