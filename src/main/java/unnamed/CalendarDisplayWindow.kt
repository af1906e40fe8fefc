/*
 * Holds event lists and refresh timestamps, each keyed by string, defaulting empty.
 */
package unnamed

data class CalendarDisplayWindow(
    val events: Map<String, List<CalendarEvent>> = emptyMap(),
    val refreshedAt: Map<String, Long> = emptyMap()
)
