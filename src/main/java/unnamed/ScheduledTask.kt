/*
 * Mutable record of one scheduled or monitoring task, with every field defaulted so an instance
 * can be built empty and filled in field by field. The companion's constants give the kind, status
 * and timing-mode values.
 */
package unnamed

data class ScheduledTask(
    var taskId: String = "",
    var taskKind: String = "",
    var sessionId: String? = null,
    var title: String = "",
    var prompt: String = "",
    var timingMode: String = "",
    var rule: String = "",
    var status: Int = STATUS_RUNNING,
    var timezone: String = "",
    var lastRunAt: String? = null,
    var nextRunAt: String? = null,
    var lastRunStatus: String? = null,
    var completedAt: String? = null,
    var channel: String = "",
    var externalChatId: String? = null,
    var createdAt: String = "",
    var updatedAt: String = "",
    var scheduleSummary: AgentScheduleSummary? = null,
) {
    companion object {
        const val TASK_KIND_SCHEDULED = "scheduled"
        const val TASK_KIND_MONITORING = "monitoring"
        /**
         * Statuses are plain integers, and a new task starts at STATUS_RUNNING (1) unless a caller
         * sets another status.
         */
        const val STATUS_RUNNING = 1
        const val STATUS_PAUSED = 2
        const val STATUS_COMPLETED = 3
        const val TIMING_MODE_EXACT_SCHEDULE = "exact_schedule"
        const val TIMING_MODE_CONDITION_WATCH = "condition_watch"
    }
}
