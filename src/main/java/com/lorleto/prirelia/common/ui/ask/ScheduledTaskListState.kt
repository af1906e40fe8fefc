package com.lorleto.prirelia.common.ui.ask

import unnamed.AgentScheduleSuggestedQuery
import unnamed.ScheduledTaskPageState
import unnamed.ScheduledTaskTabState

/**
 * The scheduled task list's state (written from its view model and its page, which call it
 * ScheduledTaskListUiState): each tab's page, the suggested queries and the selected tab.
 */
data class ScheduledTaskListState(
    val pages: Map<ScheduledTaskTabState, ScheduledTaskPageState> = emptyMap(),
    val suggestions: List<AgentScheduleSuggestedQuery> = emptyList(),
    val selected: ScheduledTaskTabState = ScheduledTaskTabState.RUNNING,
) {
    fun pageFor(status: ScheduledTaskTabState): ScheduledTaskPageState = pages[status] ?: ScheduledTaskPageState()

    /** The page's names for the selected tab, a tab's page and the suggestions. */
    val current: ScheduledTaskTabState get() = selected
    fun pageState(tab: ScheduledTaskTabState): ScheduledTaskPageState = pageFor(tab)
    val entries: List<AgentScheduleSuggestedQuery> get() = suggestions
}
