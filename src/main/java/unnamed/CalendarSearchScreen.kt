package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.todo.TodoViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** What the calendar search lists (written from its callers; the intent names it). */
enum class SearchFilter { ALL, TODO, EVENT }

/** An event occurrence's key, which its linked notes are kept under. */
fun calendarEventKey(event: CalendarEvent): String = event.sourceKey + "@" + event.start

/** The notes linked to each event shown, by its key; only the newest request of a key is kept. */
class LinkedNotes {
    private val requests = HashMap<String, Long>()
    val notes = mutableStateMapOf<String, List<NoteRecord>>()

    fun request(key: String, requestId: Long) { requests[key] = requestId }

    fun setNotes(key: String, requestId: Long, list: List<NoteRecord>) {
        if (requests[key] == requestId) notes[key] = list
    }
}

/**
 * The calendar search (the Kotlin form of CalendarSearchContent, written from
 * CalendarSearchActivity's call): a query, the filter, the user's todos whose text holds the query
 * (checked to complete them) and the phone's events whose title holds it (a tap lists the notes
 * the event is linked to).
 */
@Composable
fun CalendarSearchContent(
    searchViewModel: TodoViewModel,
    onSearchTodos: suspend (String) -> List<CalendarEvent>,
    onTodoUpdated: suspend (TodoRecord) -> Unit,
    onLoadLinkedNotes: (CalendarEvent, LinkedNotes, Long) -> Unit,
    onCompleteTodo: (TodoRecord, Boolean) -> Unit,
    onNavigateBack: () -> Unit,
    initialSearchFilter: SearchFilter,
    refreshTrigger: MutableStateFlow<Long>,
    refreshCounter: MutableLongState,
    uid: String?,
) {
    var query by remember { mutableStateOf("") }
    var filter by remember { mutableStateOf(initialSearchFilter) }
    var events by remember { mutableStateOf(emptyList<CalendarEvent>()) }
    val linkedNotes = remember { LinkedNotes() }
    // A new query, or a return to the screen, searches the events again.
    LaunchedEffect(query, refreshCounter.longValue) { events = onSearchTodos(query) }
    Column(Modifier.fillMaxSize().background(colorResource(R.color.page_background)).verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onNavigateBack) { Text(stringResource(R.string.todo_card_history_back)) }
            TextField(query, { query = it }, Modifier.weight(1f))
        }
        Row {
            listOf(
                kotlin.Pair(SearchFilter.ALL, R.string.calendar_search_all),
                kotlin.Pair(SearchFilter.TODO, R.string.calendar_search_todos),
                kotlin.Pair(SearchFilter.EVENT, R.string.calendar_search_events),
            ).forEach { (kind, label) ->
                TextButton(onClick = { filter = kind }) {
                    Text(stringResource(label), fontWeight = if (filter == kind) FontWeight.Bold else FontWeight.Normal)
                }
            }
        }
        if (query.isBlank()) return@Column
        if (filter != SearchFilter.EVENT) {
            searchViewModel.todos.filter { it.uid == uid && it.content.contains(query.trim(), ignoreCase = true) }.forEach { todo ->
                Row(Modifier.fillMaxWidth().clickable { onCompleteTodo(todo, !todo.isCompleted) }, verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = todo.isCompleted, onCheckedChange = null)
                    Text(todo.content, color = Color.Black)
                }
            }
        }
        if (filter != SearchFilter.TODO) {
            events.forEach { event ->
                val key = calendarEventKey(event)
                Text(
                    event.title,
                    Modifier.fillMaxWidth().clickable {
                        val requestId = System.nanoTime()
                        linkedNotes.request(key, requestId)
                        onLoadLinkedNotes(event, linkedNotes, requestId)
                    }.padding(16.dp, 8.dp),
                    color = Color.Black,
                )
                linkedNotes.notes[key]?.forEach { Text(it.title, Modifier.padding(32.dp, 2.dp), color = Color.Gray) }
            }
        }
    }
}
