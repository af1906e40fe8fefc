/*
 * Tracks the shown (year, month), starting at today's, plus a loading flag; loadMonth suspends
 * until refreshChannel yields a result.
 */
package unnamed

import java.time.LocalDate
import androidx.compose.runtime.MutableState

class DatePickerState {
    val loading:  MutableState<Boolean> = mutableStateOf(false)
    val refreshChannel: Channel3<Boolean> = FlowFactory.create(0, 7, null)
    val monthState = mutableStateOf(LocalDate.now().let { it.getYear() to it.getMonthValue() })
    val selectedDay = mutableStateOf(0)

    suspend fun loadMonth(yearMonth: Pair<Int, Int>): Boolean {
        monthState.value = yearMonth
        // Incremented on each call, even when the month is unchanged.
        selectedDay.value += 1
        loading.value = true
        val result = CollectUtils.awaitFirst(refreshChannel)
        loading.value = false
        return result
    }
}
