package unnamed

import com.lorleto.prirelia.common.ui.ask.ScheduledTaskListState

/**
 * The scheduled task list's tabs (written from the list's view model, which calls it State, and
 * its page), in the page's order: running, paused, completed, each with ScheduledTask's status
 * code.
 */
enum class ScheduledTaskTabState(val value: Int) {
    RUNNING(ScheduledTask.STATUS_RUNNING),
    PAUSED(ScheduledTask.STATUS_PAUSED),
    COMPLETED(ScheduledTask.STATUS_COMPLETED),
}

/** The page's names for the list's state and its suggested queries. */
typealias ScheduledTaskListUiState = ScheduledTaskListState
typealias ScheduledTaskEntry = AgentScheduleSuggestedQuery
