package unnamed

/**
 * uid has no default, so callers must always pass it, even as null.
 */
data class CalendarWidgetEntry(
    val key: String,
    val title: String,
    val start: Long,
    val end: Long,
    val color: Int,
    val allDay: Boolean = false,
    val allDayUtc: Boolean = true,
    val todoId: String? = null,
    val uid: String?,
    val allDayStartDate: String? = null,
    val allDayEndDate: String? = null,
    val requiresCalendarPermission: Boolean = true,
    val sourceProvider: String = "",
)
