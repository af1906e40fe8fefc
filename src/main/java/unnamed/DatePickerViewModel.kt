package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import java.time.LocalDate
import java.time.YearMonth

/**
 * The calendar screen's date (the first commit lacks it; written from its callers): the day picked
 * and the month on display with that day.
 */
class DatePickerViewModel : ViewModel() {
    val selectedDate = mutableStateOf(LocalDate.now())
    val currentMonth = mutableStateOf<kotlin.Pair<YearMonth, LocalDate>?>(null)

    /** Picks [date]; [showMonth] brings its month on display. */
    fun selectDate(date: LocalDate, showMonth: Boolean) {
        selectedDate.value = date
        if (showMonth || currentMonth.value == null) currentMonth.value = YearMonth.from(date) to date
    }
}
