/*
 * Pairs a calendar widget entry with one day and two Long bounds.
 */
package unnamed

import java.time.LocalDate

data class CalendarWidgetDayItem(
    val entry: CalendarWidgetEntry,
    val day: LocalDate,
    val start: Long,
    val end: Long,
)
