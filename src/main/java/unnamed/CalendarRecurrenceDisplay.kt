/*
 * Immutable value holding the parts of a calendar recurrence rule, with optional end bounds by
 * date or occurrence count.
 */
package unnamed

import java.time.DayOfWeek

internal data class CalendarRecurrenceDisplay(
    val frequency: String,
    val interval: Int,
    val weekdays: List<DayOfWeek>,
    val monthDays: List<Int>,
    val ordinalWeekday: Pair<Int, DayOfWeek>?,
    val until: String?,
    val count: Int?,
)
