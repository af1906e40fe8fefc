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
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.launch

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

/** The event page: the event's title and place as the form holds them. */
@Composable
internal fun EventPage(viewModel: EditorViewModel) {
    val form = viewModel.uiState.form
    TextField(form.titleInput.value, { form.titleInput.value = it }, Modifier.fillMaxWidth())
    Text(form.accountLabel.value)
    form.place.value?.let { Text(it) }
}
