package com.lorleto.prirelia.common.ui.ask

import unnamed.TaskPageKey

class TaskPager(private val host: ScheduledTaskCardStore) {
    data class Page(val tasks: ArrayList<Any?>, val nextCursor: String?)

    /**
     * Both properties start empty or null and only this class can reassign them.
     */
    var pagesByKey: Map<TaskPageKey, Page> = emptyMap()
        private set
    var observer: ScheduledTaskCardStore.Ticket? = null
        private set
}
