package com.lorleto.prirelia.common.ui.ask

import unnamed.ScheduledTask
import unnamed.ScheduledTaskTabState

class TaskPager(val cardStore: ScheduledTaskCardStore) {
    data class Page(val tasks: List<ScheduledTask>, val nextCursor: String?)

    /**
     * Both properties start empty or null; the list's view model keeps its first pages here with
     * the ticket they were loaded under.
     */
    var pagesByKey: Map<ScheduledTaskTabState, Page> = emptyMap()
    var ticket: ScheduledTaskCardStore.Ticket? = null
}
