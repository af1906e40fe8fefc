package unnamed

/**
 * How todo reminders are set: the order they are scheduled in, and the kind of alarm for each.
 */
object TodoReminderHelper {
    enum class ReminderMode {
        // An alarm clock that shows in the status bar and rings as an alarm
        SYSTEM_ALARM,
        // An exact alarm that posts a notification
        EXACT_NOTIFICATION,
    }

    fun todoReminderScheduleMode(isAlarmReminderEnabled: Boolean): ReminderMode =
        if (isAlarmReminderEnabled) ReminderMode.SYSTEM_ALARM else ReminderMode.EXACT_NOTIFICATION

    /**
     * Soonest first, so that when the system's alarm limit stops the run, the nearest reminders are
     * the ones set. Todos without a date come last.
     */
    fun sortTodosByReminderTime(todos: List<TodoRecord>): List<TodoRecord> =
        todos.sortedBy { it.date?.time ?: Long.MAX_VALUE }
}
