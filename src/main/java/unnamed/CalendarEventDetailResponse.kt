/*
 * Carries a mutable, nullable list of calendar events, null by default.
 */
package unnamed

internal data class CalendarEventDetailResponse(
    var list: List<CalendarEvent>? = null,
)
