/*
 * Holds a reminder as an optional numeric amount and an optional unit string.
 */
package unnamed

data class CalendarSearchReminder(
    var value: Int? = null,
    var unit: String? = null
)
