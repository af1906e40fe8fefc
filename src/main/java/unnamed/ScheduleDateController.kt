/*
 * Holds Compose state for a date choice: updateDate stores the time in millis, increments a
 * counter, and suspends with isBusy true until a RankedItem arrives on eventFlow.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

class ScheduleDateController {
    val isBusy = mutableStateOf(false)
    val eventFlow = MutableSharedFlow<RankedItem>()
    val selectedTimeMillis = mutableStateOf<Long?>(null)
    val updateCount = mutableStateOf(0)

    suspend fun updateDate(date: Date?): RankedItem {
        // A null date clears the selected time.
        val time = date?.time
        selectedTimeMillis.value = time
        updateCount.value++
        isBusy.value = true
        // Waits for the next result published on the event flow.
        try {
            return eventFlow.first()
        } finally {
            isBusy.value = false
        }
    }
}
