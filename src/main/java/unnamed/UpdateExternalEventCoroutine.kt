/*
 * Refreshes the cached events of one external calendar provider after an event update, one month
 * at a time. It runs only if the update scope is not "all" or the event is itself an occurrence,
 * and only after the repository's sync wait succeeds. For each month it fetches the provider's
 * events, maps them against the cached and original events, then swaps the provider's list into
 * the month cache under the repository mutex. A failure in one month is logged and skipped. After
 * the loop it refreshes the display and enables the account for the occurrence's start date.
 */
package unnamed

import kotlinx.coroutines.sync.withLock
import java.time.YearMonth
import java.util.concurrent.CancellationException

class UpdateExternalEventCoroutine(
    val updateRequest: ResolvedRecurrence,
    val originalEvent: CalendarEvent2,
    val repository: CalendarRepository,
    val accountInfo: CalendarAccountInfo,
    val dataSource: CalendarRepository2,
    val monthsToUpdate: Set<YearMonth>,
    val provider: String,
    val accountStore: CalendarDataSource,
    val eventUid: String,
    val timestamp: Long,
) {
    /**
     * These fields hold the current loop position and per-month results, so each iteration
     * overwrites the values left by the month before.
     */
    private var monthIterator: Iterator<YearMonth>? = null
    private var month: YearMonth? = null
    private var event: CalendarAccountEventsResponse? = null
    private var externalAccountId: String? = null

    suspend fun run() {
        val repo = repository
        if (updateRequest.scope != "all" ||
            originalEvent.recurrenceId != null
        ) {
            // When the wait returns false, no month is touched, and neither the display refresh
            // nor setEnabledFor runs.
            if (repo.waitForSync(accountInfo, dataSource, originalEvent)) {
                monthIterator = monthsToUpdate.iterator()
                while (monthIterator!!.hasNext()) {
                    month = monthIterator!!.next()
                    try {
                        val start = month!!.atDay(1)
                        val end = month!!.atEndOfMonth()
                        event = dataSource.fetchEvents(accountInfo, start, end, provider)
                        val sources = event!!.sources ?: emptyList()
                        // A failed check throws IllegalStateException, which the generic catch
                        // below handles, so that month's cache is left unchanged.
                        check(sources.any { it.provider == provider && it.status == "ok" })
                        val accountsData = accountStore.stateFor(accountInfo).accountList
                        val accounts = accountsData?.accounts ?: emptyList()
                        val matchedAccount = accounts.firstOrNull { it.provider == provider }
                        externalAccountId = matchedAccount?.externalAccount
                        val cached = repo.fetchMonth(accountInfo, month!!).first
                        // The original event is appended so that mapping can match against it even
                        // when the cache lacks it or the month is not cached.
                        val knownEvents = (cached?.eventsByProvider?.get(provider) ?: emptyList()) + originalEvent
                        val externalEvents = (event!!.events ?: emptyList()).filter { it.source == provider }
                        val updatedEvents = ArrayList<CalendarEvent2>()
                        for (externalEvent in externalEvents) {
                            // An existing key for the calendar is preferred; only when none is
                            // found is one built from the original event with its uid replaced by
                            // eventUid.
                            val calendarKey = findCalendarKey(accountsData, provider, externalEvent.calendarId)
                                ?: createCalendarKey(
                                    provider,
                                    externalEvent.calendarId,
                                    externalAccountId,
                                    eventUid,
                                    toPayload(originalEvent.copy(uid = eventUid)),
                                )
                            val mapped = mapExternalEvent(
                                externalEvent,
                                colorValueOf(repo.context.getColor(2131099922)),
                                calendarKey,
                                accountsData,
                                knownEvents,
                            )
                            // Events that map to null are dropped from the provider's new list.
                            if (mapped != null) {
                                updatedEvents.add(mapped)
                            }
                        }
                        repo.mutex.withLock {
                            // The invalidation runs even when the timestamp check below fails.
                            accountStore.invalidate(accountInfo)
                            // Merge only while the repository timestamp still matches this update.
                            if (timestamp == repo.updateTimestamp) {
                                val cache = repo.monthCache[month!!]
                                // A month missing from the cache is not created here, so its
                                // fetched events are discarded.
                                if (cache != null) {
                                    // Map addition replaces only this provider's entry: for
                                    // example, {a: x, b: y} plus (b to z) gives {a: x, b: z}.
                                    repo.monthCache[month!!] = cache.copy(
                                        eventsByProvider = cache.eventsByProvider + (provider to updatedEvents),
                                        updatedAtByProvider = cache.updatedAtByProvider + (provider to System.currentTimeMillis()),
                                    )
                                    repo.persistCache(accountInfo)
                                    repo.notifyCacheChanged()
                                }
                            }
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so the generic catch below cannot swallow it
                        // and the loop stops.
                        throw e
                    } catch (e: Exception) {
                        logWarning("Calendar saved; external display refresh deferred", "OnPrireLia")
                    }
                }
                // This runs once after all months, whether or not any of them failed.
                DisplayRefresher.refresh(repo.context)
                val startDate = updateRequest.occurrence.start.toLocalDate()
                repo.setEnabledFor(accountInfo, originalEvent, startDate)
            }
        }
    }
}
