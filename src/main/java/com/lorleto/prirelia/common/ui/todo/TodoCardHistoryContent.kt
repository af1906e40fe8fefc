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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The todo card history (the first commit lacks it; written from the activity's call): the cards
 * updated this week, then the earlier ones, each with its todos; tapping a todo completes or
 * reopens it.
 */
@Composable
fun TodoCardHistoryContent(activity: TodoCardHistoryActivity) {
    // The view model is read through the activity, so the lists below are its members as read at
    // each composition.
    val viewModel = activity.viewModel
    // This scope belongs to the composition, so a toggle launched from it is cancelled if the
    // screen leaves composition first.
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = activity::finish) { Text(stringResource(R.string.todo_card_history_back)) }
            Text(stringResource(R.string.todo_card_history_title), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        // Pairs each heading with its list, in this order: completedCards under the this-week
        // label, then pendingCards under the earlier label.
        for ((label, cards) in listOf(
            R.string.todo_card_history_this_week to viewModel.completedCards,
            R.string.todo_card_history_earlier to viewModel.pendingCards,
        )) {
            // An empty list drops its heading as well, so with both lists empty only the top bar
            // shows.
            if (cards.isEmpty()) continue
            Text(stringResource(label), Modifier.padding(16.dp, 12.dp), color = Color.DarkGray)
            cards.forEach { card ->
                Text(card.cardTitle, Modifier.padding(horizontal = 16.dp), fontWeight = FontWeight.Bold)
                card.list.forEach { todo ->
                    TodoRow(todo, { scope.launch(Dispatchers.IO) { viewModel.changeComplete(it, !it.isCompleted) } })
                }
            }
        }
    }
}
