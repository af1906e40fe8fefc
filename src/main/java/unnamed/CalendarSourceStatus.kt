package unnamed

/**
 * 表示日历源的状态。
 */
data class CalendarSourceStatus(
	var provider: String = "",
	var status: String? = null,
	var errorCode: Int? = null
)
