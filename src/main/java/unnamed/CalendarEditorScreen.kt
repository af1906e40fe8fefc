package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.todo.EditorViewModel
import com.lorleto.prirelia.common.ui.todo.SaveEventCoroutine
import java.text.DateFormat
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date
import android.widget.Toast
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The todo and event editor's screen (CalendarEditorContent's Kotlin form, written from the
 * activity's call; its sheet TodoActionSheet is written against classes that stand nowhere): once
 * the intent is read (the form busy), the todo page (its text and date; Save stores a new todo
 * through onApplyTodo or a changed one through onUpdateTodo, Delete removes it through
 * onDeleteTodo) or, for an event, the event page; the outcome ends the editor (titleFlow).
 */
@Composable
fun CalendarEditorContent(
    viewModel: EditorViewModel,
    onApplyTodo: suspend (TodoRecord) -> Unit,
    onUpdateTodo: suspend (TodoRecord) -> Unit,
    onDeleteTodo: suspend (TodoRecord) -> Unit,
    onClose: () -> Unit,
    onInitFromIntent: suspend () -> Unit,
) {
    val state = viewModel.uiState
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { runCatching { onInitFromIntent() } }
    Column(Modifier.fillMaxSize().background(colorResource(R.color.page_background)).padding(16.dp)) {
        Row {
            TextButton(onClick = onClose) { Text(stringResource(R.string.todo_card_history_back)) }
        }
        if (!state.isBusy.value) return@Column
        val item = state.item.value
        if (item == null) {
            // A new entry can be made on either page.
            Row {
                EventKind.entries.forEach { kind ->
                    TextButton(onClick = { state.mode.value = kind }) {
                        Text(
                            stringResource(if (kind == EventKind.Todo) R.string.todo_page else R.string.event_page),
                            fontWeight = if (state.mode.value == kind) FontWeight.Bold else FontWeight.Normal,
                        )
                    }
                }
            }
        }
        if (state.mode.value == EventKind.Todo) {
            state.target.value?.let { Text(it.resolveTitle(), fontWeight = FontWeight.Bold) }
            TextField(state.textFieldValue.value, { state.textFieldValue.value = it }, Modifier.fillMaxWidth())
            state.dueDateState.value?.let { Text(DateFormat.getDateInstance().format(it), fontSize = 14.sp) }
            Row {
                TextButton(
                    enabled = state.textFieldValue.value.text.isNotBlank(),
                    onClick = {
                        scope.launch {
                            val text = state.textFieldValue.value.text.trim()
                            val now = Date()
                            if (item == null) {
                                val target = state.target.value
                                onApplyTodo(
                                    TodoRecord(
                                        uid = ConfigManager.getInstance(context).uid.orEmpty(),
                                        noteId = target?.sourceId.orEmpty(), chatId = target?.chatId,
                                        content = text, date = state.dueDateState.value, remark = state.topic,
                                        createTime = now, updateTime = now,
                                    )
                                )
                            } else {
                                onUpdateTodo(item.copy(content = text, date = state.dueDateState.value, remark = state.topic, updateTime = now))
                            }
                            viewModel.titleFlow.value = true
                        }
                    },
                ) { Text(stringResource(R.string.todo_save)) }
                if (item != null) {
                    TextButton(onClick = {
                        scope.launch {
                            onDeleteTodo(item)
                            viewModel.titleFlow.value = true
                        }
                    }) { Text(stringResource(R.string.todo_delete)) }
                }
            }
        } else {
            EventPage(viewModel)
        }
    }
}

/**
 * The event page: the calendar a new event goes to (the app's own or a writable phone calendar),
 * its title, place and notes, and its times as the form holds them. Save runs SaveEventCoroutine:
 * a stored app event's edit through its series (RecurrenceFilter, with the scope the user picks
 * for a repeating one; the repository's applyLocalEdit), a connected calendar's through
 * updateExternalEvent, a new event through the repository's saveEvent.
 */
@Composable
internal fun EventPage(viewModel: EditorViewModel) {
    val state = viewModel.uiState
    val form = state.form
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    if (form.seriesEvent == null && form.externalEvent == null) {
        val calendars = listOf("prirelia" to stringResource(R.string.calendar_app_calendar)) +
            state.calendarAccounts.value.flatMap { account ->
                account.calendars.orEmpty().filter { it.writable == true }.map { "system:${it.id}" to (it.name ?: it.id) }
            }
        Row {
            calendars.forEach { (key, name) ->
                TextButton(onClick = { form.setCalendarId(key) }) {
                    Text(name, fontWeight = if (form.calendarId.value == key) FontWeight.Bold else FontWeight.Normal)
                }
            }
        }
    } else {
        Text(form.accountLabel.value)
    }
    TextField(form.titleState.value, { form.setTitle(it) }, Modifier.fillMaxWidth(), placeholder = { Text(stringResource(R.string.event_title_hint)) })
    TextField(form.locationState.value, { form.setLocation(it) }, Modifier.fillMaxWidth(), placeholder = { Text(stringResource(R.string.event_location_hint)) })
    TextField(form.remarkState.value, { form.setRemark(it) }, Modifier.fillMaxWidth(), placeholder = { Text(stringResource(R.string.event_remark_hint)) })
    val format = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)
    Text("${form.startState.value.format(format)} – ${form.endState.value.format(format)}", fontSize = 14.sp)
    // The outcome that a save emits (SaveEventCoroutine) ends the editor.
    LaunchedEffect(state) { state.events.collect { if (it) viewModel.titleFlow.value = true } }
    TextButton(
        enabled = form.calendarId.value != null && form.title.isNotBlank(),
        onClick = {
            // On the main thread: the save shows its dialogs and messages there.
            scope.launch(Dispatchers.Main) {
                state.tokenResolver.value = state.tokenResolver.value ?: ConfigManager.getInstance(context).tokenResolver()
                val repository = EntryPointAccessors.fromApplication(context.applicationContext, CalendarDataSource::class.java).queryRepository
                val draft = runCatching { form.buildValidated() }.getOrNull()
                if (draft == null) {
                    Toast.makeText(context, context.getLocalizedString(R.string.calendar_save_failed), Toast.LENGTH_LONG).show()
                    return@launch
                }
                // A stored event is saved from the editor's state, a new one from its draft.
                val stored = form.seriesEvent != null || form.externalEvent != null
                SaveEventCoroutine(context, stored, {}, state, draft, repository, null)()
            }
        },
    ) { Text(stringResource(R.string.todo_save)) }
}
