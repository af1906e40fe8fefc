package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.lorleto.prirelia.common.ui.todo.TodoDateState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

/**
 * The todo's date sheet: awaitDailyPlan shows it at the todo's time and suspends until the sheet
 * answers on refreshChannel (a date set, the date cleared, or dismissed).
 */
class DailyPlanLoader {
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
    val initialTime: MutableState<Long?> = mutableStateOf(null)
    val refreshChannel = MutableSharedFlow<TodoDateState>(0, 7)

    suspend fun awaitDailyPlan(time: Long?): TodoDateState {
        initialTime.value = time
        isLoading.value = true
        return refreshChannel.first()
    }
}
