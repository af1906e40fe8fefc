package unnamed

/**
 * The calendar widget's week as loaded at nowMillis: the signed-in account (null when signed out),
 * whether the app may read the phone's calendar, and the events and todos to show.
 */
data class CalendarDateRange(
    val accountId: String?,
    val calendarPermissionGranted: Boolean,
    val entries: List<CalendarWidgetEntry>,
    val nowMillis: Long,
)
