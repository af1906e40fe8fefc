package unnamed

/**
 * Every field has a default, so HomeOverviewUiState() is the empty state shown before permission
 * or data arrive.
 */
data class HomeOverviewUiState(
    val hasCalendarPermission: Boolean = false,
    val scheduleItems: List<CalendarEvent> = emptyList(),
    val todayTodos: List<TodoRecord> = emptyList(),
    val todayTodoIds: Set<String> = emptySet(),
    val todayTodoDismissedIds: Set<String> = emptySet(),
    val todayTodoCardDate: String? = null,
    val todoOverviewVersion: Long = 0L,
//w     val statusNotifications: List<StatusNotification> = emptyList(),
//w     val noteChatStatuses: Map<String, LabelStyle> = emptyMap(),
    val scheduledTasks: List<ScheduledTask> = emptyList(),
)
