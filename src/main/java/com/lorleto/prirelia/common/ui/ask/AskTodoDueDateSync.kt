package com.lorleto.prirelia.common.ui.ask

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.DailyPlanLoader
import unnamed.TodoRecord
import com.lorleto.prirelia.common.ui.todo.TodoDateState

internal suspend fun AskTodoDueDateSync(
    loader: DailyPlanLoader,
    todo: TodoRecord,
    viewModel: AskChatViewModel,
) {
    val updatedDate =
        when (val selectedDate = loader.awaitDailyPlan(todo.date?.time)) {
            is TodoDateState.Cleared -> null
            is TodoDateState.SetDate -> Date(selectedDate.date)
            else -> todo.date
        }

    // HH is the 24-hour clock, so 2:05 PM becomes "14:05", and a null date gives a null time.
    val formatted = updatedDate?.let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(it) }

    todo.date = updatedDate
    todo.time = formatted

    viewModel.setMessageTimestamp(todo.id, formatted, updatedDate)
}
