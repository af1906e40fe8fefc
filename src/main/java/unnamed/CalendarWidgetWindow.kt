/*
 * Holds a calendar day with a start and an end value.
 */
package unnamed

import java.time.LocalDate

data class CalendarWidgetWindow(
    val day: LocalDate,
    val start: Long,
    val end: Long,
)
