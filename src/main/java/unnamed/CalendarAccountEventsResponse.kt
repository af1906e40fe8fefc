package unnamed

/**
 * 作用：日历账号的事件与事件源数据模型。
 */
data class CalendarAccountEventsResponse(
    var events: List<CalendarEventDto>? = null,
    var sources: List<CalendarSourceStatus>? = null,
)
