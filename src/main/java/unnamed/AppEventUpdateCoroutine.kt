/*
 * Loads app events for each month from its first to its last day, then, holding the calendar
 * repository's mutex, syncs the data source. Only if the version still equals the repository's
 * generation and the month is already cached does it merge the events and a load time under the
 * "app" key, save the display cache and publish. A failure in one month is logged and the loop
 * goes on. A trace is recorded after all months.
 */
package unnamed

import java.time.YearMonth
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock

internal suspend fun updateAppEvents(
    months: Set<YearMonth>,
    repository: CalendarRepository2,
    account: AudioProcessCallback,
    calendarRepository: CalendarRepository,
    dataSource: CalendarDataSource,
    version: Long,
) {
    months.forEach { month ->
        try {
            val events = repository.loadEvents(
                account = account,
                startDate = month.atDay(1),
                endDate = month.atEndOfMonth(),
            )
            calendarRepository.mutex.withLock {
                dataSource.sync(account)
                // A changed generation means this load is stale, so the sync still happens but the
                // cache is left alone.
                if (version != calendarRepository.generation) return@withLock
                calendarRepository.monthCache[month]?.let { window ->
                    calendarRepository.monthCache[month] = CalendarDisplayWindow.of(
                        deviceEvents = window.deviceEvents.plus("app" to events),
                        loadTimestamps = window.loadTimestamps.plus("app" to System.currentTimeMillis()),
                    )
                    calendarRepository.saveDisplayCache(account)
                    calendarRepository.publishEvents()
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.logMessage("Calendar saved; prireLia display refresh deferred", "OnPrireLia")
        }
    }
    TraceEvents.record(calendarRepository.context)
}
