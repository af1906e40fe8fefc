package com.lorleto.prirelia.common.ui.todo

import kotlinx.coroutines.flow.FlowCollector

internal class CalendarEventsCollector(
    private val activity: CalendarActivity,
) : FlowCollector<List<*>> {

    override suspend fun emit(value: List<*>) {
        activity.todoViewModel.fetchList()
    }
}
