/*
 * Emits date's current triple into controller.results, read when run executes, not at
 * construction.
 */
package unnamed

import androidx.compose.runtime.MutableState

class DatePickerValueEmitter(val controller: ScheduleDateController, val date: MutableState<Triple<Int, Int, Int>>) {
    suspend fun run() {
        controller.results.emit(date.value)
    }
}
