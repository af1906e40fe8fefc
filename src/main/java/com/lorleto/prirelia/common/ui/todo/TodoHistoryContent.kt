package com.lorleto.prirelia.common.ui.todo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import kotlinx.coroutines.launch
import unnamed.TodoRecord

/**
 * The todo history (the first commit lacks it; written from the activity's call, as its page
 * TodoHistoryPage waits for view model members that stand nowhere): the finished todo cards with
 * their todos, then the finished inbox todos; tapping a todo reopens or completes it.
 */
@Composable
fun TodoHistoryContent(activity: TodoHistoryActivity) {
    val viewModel = activity.viewModel
    val scope = rememberCoroutineScope()
    val onCheck = { todo: TodoRecord ->
        scope.launch {
            viewModel.changeComplete(todo, !todo.isCompleted)
            viewModel.syncTodoList()
        }
        Unit
    }
    Column(Modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = activity::finish) { Text(stringResource(R.string.todo_card_history_back)) }
            Text(stringResource(R.string.todo_history_title), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        viewModel.todoGroups.forEach { card ->
            Text(card.cardTitle, Modifier.padding(16.dp, 12.dp, 16.dp, 0.dp), fontWeight = FontWeight.Bold)
            card.list.forEach { TodoRow(it, onCheck) }
        }
        if (viewModel.pendingTodos.isNotEmpty()) {
            Text(stringResource(R.string.todo_inbox), Modifier.padding(16.dp, 12.dp), color = Color.DarkGray)
            viewModel.pendingTodos.forEach { TodoRow(it, onCheck) }
        }
    }
}
