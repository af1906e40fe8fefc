package com.lorleto.prirelia.common.ui.todo

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import unnamed.TodoCardModel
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.TodoRecord

/**
 * The todo screen (TodoContentLambda's Kotlin form; its page TodoPage stands nowhere and is written
 * here from that call): back, the card history (NavigationAction's case 2), and two tabs: the todo
 * cards with their todos, and the inbox's todos; checking a todo completes or reopens it, a tap
 * opens it in the editor, and Add opens the editor for a new one.
 */
@Composable
fun TodoContent(activity: TodoActivity) {
    val viewModel = activity.viewModel
    val scope = rememberCoroutineScope()
    var tab by remember { mutableIntStateOf(0) }
    val onCheck = { todo: TodoRecord ->
        scope.launch(Dispatchers.IO) { viewModel.applyTodoCompletion(todo, !todo.isCompleted) }
        Unit
    }
    // The editor (CalendarEditorActivity) opens for the todo the editor state is reset to, a new
    // one when none; its outcome ends the state's wait.
    val editor = viewModel.syncTracker
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        scope.launch { editor.events.emit(result.resultCode == Activity.RESULT_OK) }
    }
    LaunchedEffect(editor.isBusy.value, editor.revision.value) { editorResultCoroutine(editor, launcher, context) }
    val openEditor = { todo: TodoRecord?, card: TodoCardModel? ->
        scope.launch { editor.resetAndAwait(todo, card) }
        Unit
    }
    Column(Modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = activity::finish) { Text(stringResource(R.string.todo_card_history_back)) }
            Text(stringResource(R.string.todo_title), Modifier.weight(1f), fontSize = 18.sp, fontWeight = FontWeight.Bold)
            TextButton(onClick = { activity.startActivity(Intent(activity, TodoCardHistoryActivity::class.java)) }) {
                Text(stringResource(R.string.todo_card_history_title))
            }
            TextButton(onClick = { openEditor(null, null) }) { Text(stringResource(R.string.todo_add)) }
        }
        Row {
            listOf(R.string.todo_lists, R.string.todo_inbox).forEachIndexed { index, label ->
                TextButton(onClick = { tab = index }) {
                    Text(stringResource(label), fontWeight = if (tab == index) FontWeight.Bold else FontWeight.Normal)
                }
            }
        }
        if (tab == 0) {
            viewModel.todoListItems.forEach { card ->
                Text(card.cardTitle, Modifier.padding(16.dp, 12.dp, 16.dp, 0.dp), fontWeight = FontWeight.Bold)
                card.list.forEach { TodoRow(it, onCheck) { todo -> openEditor(todo, card) } }
            }
        } else {
            viewModel.pendingTodos.forEach { TodoRow(it, onCheck) { todo -> openEditor(todo, null) } }
        }
    }
}

/** One todo: its check box and text; a tap opens it where [onOpen] is given, else checks or unchecks it. */
@Composable
internal fun TodoRow(todo: TodoRecord, onCheck: (TodoRecord) -> Unit, onOpen: ((TodoRecord) -> Unit)? = null) {
    Row(Modifier.fillMaxWidth().clickable { (onOpen ?: onCheck)(todo) }, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = todo.isCompleted, onCheckedChange = if (onOpen == null) null else { _ -> onCheck(todo) })
        Text(todo.content, color = Color.Black)
    }
}
