/*
 * Holds a recurrence frequency string and an optional end date, which defaults to null.
 */
package unnamed

import java.time.LocalDate

data class CalendarRecurrenceView(
    val frequency: String,
    val until: LocalDate? = null,
)
