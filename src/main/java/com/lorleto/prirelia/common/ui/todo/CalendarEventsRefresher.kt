/*
 * Refreshes the calendar repository, then selects the first day of the month on display, or today
 * when no month is set; for example, a March view selects March 1.
 */
package com.lorleto.prirelia.common.ui.todo

import java.time.LocalDate

internal class CalendarEventsRefresher(
    private val activity: CalendarActivity,
) {

    suspend operator fun invoke() {
        activity.calendarEventRepository.refreshWithActivity(
            activity
        )
        val date = activity.calendarViewModel.currentMonth.value?.first?.atDay(1)
            ?: LocalDate.now()
        activity.calendarViewModel.selectDate(date, true)
    }
}
