package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun FlowCollector<TodoWidgetSnapshot>.observeTodoWidgetSnapshots(
    widgetIds: Flow<String?>,
    timeTicks: Flow<Long>,
    guard: suspend () -> TodoWidgetSnapshot,
) {
    // Collectors get an empty snapshot right away, before any tick arrives.
    emit(TodoWidgetSnapshot(data = TodoWidgetData2()))
    var lastWidgetId: String? = null
    var started = false
    // Each tick reloads the snapshot for the latest widget id.
    val latestWidgetIds = combine(widgetIds.distinctUntilChanged(), timeTicks) { widgetId, _ -> widgetId }
    // transformLatest cancels an unfinished load when a newer id or tick arrives.
    emitAll(latestWidgetIds.transformLatest<String?, TodoWidgetSnapshot> { widgetId ->
        if (started && widgetId != lastWidgetId) {
            // The widget changed: clear the previous content before loading.
            emit(TodoWidgetSnapshot(data = TodoWidgetData2()))
        }
        // These are set before guard() runs, so a cancelled load still counts as having shown this
        // id.
        lastWidgetId = widgetId
        started = true
        val snapshot = guard()
        val loadedWidgetId = snapshot.data.widgetId
        // A snapshot loaded for another widget is replaced by an empty one.
        emit(
            if (loadedWidgetId != null && loadedWidgetId != widgetId) {
                TodoWidgetSnapshot(data = TodoWidgetData2())
            } else {
                snapshot
            }
        )
    })
}
