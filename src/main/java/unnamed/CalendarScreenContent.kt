package unnamed

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.todo.CalendarActivity
import com.lorleto.prirelia.common.ui.todo.CalendarEditorActivity
import com.lorleto.prirelia.common.ui.todo.TodoRow
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The calendar screen (ComposeScreenContent's Kotlin form, written from CalendarActivity's call;
 * its CalendarScreen stands on classes that stand nowhere): the day picked, a day and a month
 * back or on, the day's events from the phone's calendars and the app's own (a tap runs
 * CalendarEventLauncher: the app's own events open in the editor, the phone's in its calendar) and
 * its todos (checked to complete them), and a new todo on that day in the editor. Its todo page
 * (the activity's initialPage) lists the todo cards and the inbox, expanded when the activity
 * asks (expandInbox, a new value each intent).
 */
@Composable
fun ComposeScreenContent(onRefreshCalendar: suspend () -> Unit, initialPage: CalendarPage, refreshKey: Int, expandInbox: Int) {
    val activity = LocalContext.current as CalendarActivity
    val dates = activity.calendarViewModel
    val repository = activity.calendarEventRepository
    val events by repository.eventsFlow.collectAsState()
    val scope = rememberCoroutineScope()
    val sheet = remember { EventSheetState() }
    val opening = remember { mutableStateOf(false) }
    val page = remember(initialPage, refreshKey) { mutableStateOf(initialPage) }
    val inboxOpen = remember(expandInbox) { mutableStateOf(expandInbox != 0) }
    LaunchedEffect(Unit) { onRefreshCalendar() }
    val day = dates.selectedDate.value
    val zone = ZoneId.systemDefault()
    val pick = { date: java.time.LocalDate ->
        val monthChanged = date.month != day.month || date.year != day.year
        dates.selectDate(date, monthChanged)
        if (monthChanged) scope.launch { repository.reload(date) }
        Unit
    }
    Column(Modifier.fillMaxSize().background(colorResource(R.color.page_background)).verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = activity::finish) { Text(stringResource(R.string.todo_card_history_back)) }
            Text(stringResource(R.string.calendar_title), Modifier.weight(1f), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        Row {
            listOf(CalendarPage.Cal to R.string.calendar_title, CalendarPage.Todo to R.string.todo_title).forEach { (kind, label) ->
                TextButton(onClick = { page.value = kind }) {
                    Text(stringResource(label), fontWeight = if (page.value == kind) FontWeight.Bold else FontWeight.Normal)
                }
            }
        }
        if (page.value == CalendarPage.Todo) {
            val todoViewModel = activity.todoViewModel
            val onCheck = { todo: TodoRecord -> scope.launch(Dispatchers.IO) { todoViewModel.applyTodoCompletion(todo, !todo.isCompleted) }; Unit }
            todoViewModel.todoListItems.forEach { card ->
                Text(card.cardTitle, Modifier.padding(16.dp, 12.dp, 16.dp, 0.dp), fontWeight = FontWeight.Bold)
                card.list.forEach { TodoRow(it, onCheck) }
            }
            Text(stringResource(R.string.todo_inbox), Modifier.fillMaxWidth().clickable { inboxOpen.value = !inboxOpen.value }.padding(16.dp, 12.dp, 16.dp, 0.dp), fontWeight = FontWeight.Bold)
            if (inboxOpen.value) todoViewModel.pendingTodos.forEach { TodoRow(it, onCheck) }
            return@Column
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { pick(day.minusMonths(1)) }) { Text("<<") }
            TextButton(onClick = { pick(day.minusDays(1)) }) { Text("<") }
            Text(day.format(DateTimeFormatter.ISO_LOCAL_DATE), Modifier.weight(1f), color = Color.Black)
            TextButton(onClick = { pick(day.plusDays(1)) }) { Text(">") }
            TextButton(onClick = { pick(day.plusMonths(1)) }) { Text(">>") }
        }
        val dayEvents = events.filter { !it.getStartDate(zone).isAfter(day) && it.getEndDate(zone).isAfter(day) }
        if (dayEvents.isEmpty()) Text(stringResource(R.string.calendar_no_events), Modifier.padding(16.dp, 8.dp), color = Color.Gray)
        dayEvents.forEach { event ->
            Text(
                event.title,
                Modifier.fillMaxWidth().clickable {
                    // The app's own and connected calendars' events open in the app's editor, the phone's in its calendar.
                    sheet.show(event.eventId)
                    CalendarEventLauncher(event, activity, sheet, sheet, scope, opening).invoke()
                }.padding(16.dp, 8.dp),
                color = Color.Black,
            )
        }
        val todoViewModel = activity.todoViewModel
        todoViewModel.todos.filter { todo -> todo.date?.toInstant()?.atZone(zone)?.toLocalDate() == day }.forEach { todo ->
            TodoRow(todo, { scope.launch(Dispatchers.IO) { todoViewModel.applyTodoCompletion(it, !it.isCompleted) } })
        }
        Row {
            TextButton(onClick = {
                val start = Date.from(day.atStartOfDay(zone).toInstant())
                activity.startActivity(
                    Intent(activity, CalendarEditorActivity::class.java)
                        .putExtra(com.lorleto.prirelia.common.ui.todo.EditorViewModel.INITIAL_DATE_KEY, start.time)
                        .putExtra(com.lorleto.prirelia.common.ui.todo.EditorViewModel.INITIAL_PAGE_KEY, EventKind.Todo.name)
                )
            }) { Text(stringResource(R.string.todo_add)) }
        }
    }
}

/**
 * The calendar's event sheet (written from OpenCalendarEventEditor's calls): whether it shows, and
 * the event it shows; the phone's editor opens only for the event still shown.
 */
class EventSheetState {
    val isVisible = mutableStateOf(false)
    var eventId: Long? = null

    fun currentEventId(): Long? = eventId

    fun show(id: Long) {
        eventId = id
        isVisible.value = true
    }
}
