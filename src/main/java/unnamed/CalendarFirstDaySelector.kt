/*
 * Moves a calendar's selection to the first of the target month when the pager is on the given
 * page and that page's grid lacks the current month's date.
 */
package unnamed

import java.time.LocalDate
import androidx.compose.foundation.pager.PagerState

object CalendarFirstDaySelector {
    // 非当前月则选择目标月1号。
    suspend fun selectFirstDay(
        pagerState: PagerState,
        page: Int,
        calendarState: CalendarState,
        weeks: List<List<LocalDate>>,
        currentMonth: LocalDate,
    ) {
        if (pagerState.k() == page) {
            val flatDays =
                weeks.flatMap { it }
            val containsCurrentMonth =
                flatDays.contains(currentMonth)
            if (containsCurrentMonth) {
                return
            } else {
                // The earliest day with dayOfMonth 1 in row order wins; with no such day the
                // selection is left as it was.
                val month =
                    flatDays.find {
                        it.dayOfMonth == 1
                    } ?: return
                calendarState.selectedDate.value = month
            }
        } else {
            return
        }
    }
}
