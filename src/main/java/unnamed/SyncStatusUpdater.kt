/*
 * Acts as a function that returns a copy of a calendar display window with sync details applied.
 * Under monthKey only, each event whose operationId equals noteId takes its sync status, error
 * code and partial flag from syncInfo. A null status becomes "unknown". The month argument is
 * ignored, and all other months and events are kept as they are.
 */
package unnamed

import java.time.YearMonth

class SyncStatusUpdater(
    private val monthKey: String,
    private val noteId: String,
    private val syncInfo: EventResponse
) : (YearMonth, CalendarDisplayWindow) -> CalendarDisplayWindow {
    override fun invoke(
        month: YearMonth,
        currentDisplay: CalendarDisplayWindow
    ): CalendarDisplayWindow {
        val updatedEvents = currentDisplay.events.mapValues { (key, events) ->
            if (key == monthKey) {
                events.map { event ->
                    if (event.operationId == noteId) {
                        event.copy(
                            syncStatus = syncInfo.syncStatus ?: "unknown",
                            syncErrorCode = syncInfo.syncErrorCode,
                            syncPartial = syncInfo.syncPartial
                        )
                    } else {
                        event
                    }
                }
            } else {
                events
            }
        }
        return currentDisplay.copy(events = updatedEvents)
    }
}
