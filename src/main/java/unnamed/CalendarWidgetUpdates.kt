package unnamed

import android.content.Context
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

object CalendarWidgetUpdates {

    /** Refreshes the calendar widget whenever any of its inputs change. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun start(
        context: Context,
        todoDao: TodoDao,
        calendarEventStore: CalendarEventStore,
    ) {
        WidgetCoroutineScope.launch {
            val preferences = WidgetPreferences.getInstance(context).data
            combine(
                preferences
                    .map { it[WidgetPreferenceKeys.calendarKey] }
                    .distinctUntilChanged()
                    .flatMapLatest { todoDao.observe(it) }
                    .distinctUntilChanged(),
                calendarEventStore.events,
                calendarEventStore.enabled,
                calendarEventStore.eventMap,
            ) { _, _, _, _ -> }
                .collect {
                    // The combined values are discarded, so every emission that gets through leads
                    // to one refresh call.
                    TraceEvents.refresh(context)
                }
        }
    }
}
