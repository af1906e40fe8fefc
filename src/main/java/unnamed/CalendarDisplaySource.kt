/*
 * Groups a display switch, an optional account and per-calendar boolean flags.
 */
package unnamed

data class CalendarDisplaySource(
    val enabled: Boolean = false,
    val account: String? = null,
    val calendars: Map<String, Boolean> = emptyMap(),
)
