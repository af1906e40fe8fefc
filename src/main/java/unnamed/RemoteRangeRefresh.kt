/*
 * Refreshes cached calendar events for a validated date range, one month at a time, after
 * resolving the account and refreshing its sources. Account metadata loads in the background while
 * months are processed in order of closeness to the focused month. For each month, an app-event
 * refresh and an external-provider refresh run at the same time. Each is guarded by a mutex from
 * the store's accountLocks, keyed by month and kind, and each reports success as a Boolean. A
 * failed month does not stop the later ones. Failure is reported only after every month and the
 * metadata load have finished.
 */
package unnamed

import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RemoteRangeRefresh(
    private val account: AudioProcessCallback?,
    private val repository: CalendarEventStore,
    private val startDate: LocalDate,
    private val endDate: LocalDate,
    private val month: YearMonth,
    private val force: Boolean
) {
    /**
     * Both checks throw IllegalArgumentException before any work starts. The span may be at most
     * 731 days, so 2024-01-01 to 2026-01-01 passes (366 + 365 days) and one more day fails.
     * coroutineScope makes the call return only after every async child started by the worker has
     * finished.
     */
    suspend operator fun invoke() {
        require(!endDate.isBefore(startDate))
        require(ChronoUnit.DAYS.between(startDate, endDate) <= 731) { "Calendar display range exceeds two years" }
        coroutineScope {
            RefreshRangeWorker(account, repository, startDate, endDate, month, force).invoke(this)
        }
    }

    /**
     * Holds the same inputs as the outer class so that invoke can receive the coroutine scope that
     * owns the background metadata job.
     */
    private class RefreshRangeWorker(
        private val account: AudioProcessCallback?,
        private val repository: CalendarEventStore,
        private val startDate: LocalDate,
        private val endDate: LocalDate,
        private val month: YearMonth,
        private val force: Boolean
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            val context = repository.context
            val dataSource = CalendarDataSource(context)
            // An account passed in takes priority; otherwise the data source's current account is
            // used.
            val currentAccount = account ?: dataSource.getCurrentAccount()
            if (currentAccount == null) {
                // With no account, the store's state is cleared under the refresh mutex and
                // nothing is fetched.
                repository.refreshMutex.withLock { repository.clearState() }
                return
            }
            dataSource.retainCalendarSources(currentAccount)
            // The account switch, source refresh and publish run as one critical section under
            // refreshMutex. The accountSources snapshot taken at its end is shared by every
            // month's refresh.
            val accountSources = repository.refreshMutex.withLock {
                repository.switchAccount(currentAccount)
                repository.refreshSources(currentAccount)
                repository.publish()
                repository.accountSources
            }
            val externalAccountMetadataUpdate = scope.async {
                AccountMetadataLoader(dataSource, currentAccount).invoke()
            }
            val eventEditorRepository = CalendarEventEditorRepository(context)
            // Months of the range, those nearest the focused month first.
            val months = generateSequence(YearMonth.from(startDate)) { it.plusMonths(1) }
                .takeWhile { !it.atDay(1).isAfter(endDate) }
                .sortedBy { abs(ChronoUnit.MONTHS.between(month, it)) }
                .toList()
            var hasError = false
            // For a range of Mar 15 to Jun 2 with May in focus, the months are Mar to Jun (July is
            // cut because Jul 1 is after Jun 2). Their distances are 2, 1, 0 and 1, so the order
            // is May, Apr, Jun, Mar; the stable sort keeps Apr before Jun.
            for (windowMonth in months) {
                // Each window covers the whole calendar month, even when the range starts or ends
                // inside it.
                val windowRefreshGroup = WindowRefreshGroup(
                    account = currentAccount,
                    repository = dataSource,
                    eventEditorRepository = eventEditorRepository,
                    context = repository,
                    externalAccountMetadataUpdate = externalAccountMetadataUpdate,
                    month = windowMonth,
                    startDate = windowMonth.atDay(1),
                    endDate = windowMonth.atEndOfMonth(),
                    accountSources = accountSources,
                    force = force
                )
                // The nested scope makes both of a month's refreshes finish before the next month
                // starts. Ordinary exceptions are caught inside them, so a failing month yields
                // false rather than ending the loop.
                if (!coroutineScope { windowRefreshGroup.invoke(this) }) {
                    hasError = true
                }
            }

            externalAccountMetadataUpdate.await()
            dataSource.retainCalendarSources(currentAccount)
            TraceEvents.update(context)
            // Raised only after all months have run and the metadata job has completed.
            if (hasError) {
                Cancellations.fail("Some calendar sources could not be refreshed")
            }
        }
    }

    /**
     * A failed metadata load is only logged, and retainCalendarSources still runs afterwards.
     * Cancellation is rethrown so the job stops with its scope.
     */
    private class AccountMetadataLoader(
        private val repository: CalendarDataSource,
        private val context: AudioProcessCallback
    ) {
        suspend operator fun invoke() {
            try {
                repository.loadDefaultAccountMetadata(context)
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                Logger2.logMessage("Calendar account metadata unavailable; retaining source selections", "OnPrireLia")
            }
            repository.retainCalendarSources(context)
        }
    }

    private class WindowRefreshGroup(
        private val account: AudioProcessCallback,
        private val repository: CalendarDataSource,
        private val eventEditorRepository: CalendarEventEditorRepository,
        private val context: CalendarEventStore,
        private val externalAccountMetadataUpdate: Deferred<Unit>,
        private val month: YearMonth,
        private val startDate: LocalDate,
        private val endDate: LocalDate,
        private val accountSources: Map<String, CalendarDisplaySource>,
        private val force: Boolean
    ) {
        /**
         * awaitAll returns both Booleans in list order, and the month counts as refreshed only
         * when both are true. If either job throws, awaitAll throws too.
         */
        suspend operator fun invoke(scope: CoroutineScope): Boolean {
            val appWindowRefreshDeferred = scope.async {
                AppWindowRefresh(account, eventEditorRepository, context, month, startDate, endDate, force).invoke()
            }
            val externalWindowRefreshDeferred = scope.async {
                ExternalWindowRefresh(
                    account = account,
                    repository = repository,
                    eventEditorRepository = eventEditorRepository,
                    context = context,
                    externalAccountMetadataUpdate = externalAccountMetadataUpdate,
                    month = month,
                    startDate = startDate,
                    endDate = endDate,
                    accountSources = accountSources,
                    force = force
                ).invoke()
            }
            return listOf(appWindowRefreshDeferred, externalWindowRefreshDeferred).awaitAll().all { it }
        }
    }

    private class ExternalWindowRefresh(
        private val account: AudioProcessCallback,
        private val repository: CalendarDataSource,
        private val eventEditorRepository: CalendarEventEditorRepository,
        private val context: CalendarEventStore,
        private val externalAccountMetadataUpdate: Deferred<Unit>,
        private val month: YearMonth,
        private val startDate: LocalDate,
        private val endDate: LocalDate,
        private val accountSources: Map<String, CalendarDisplaySource>,
        private val force: Boolean
    ) {
        suspend operator fun invoke(): Boolean {
            val ownerKey = account
            // The lock is keyed by the (month, "external") pair, so external refreshes of the same
            // month take turns, while the app refresh of that month uses a different lock.
            val lock = context.accountLocks
                .getOrPut(month to "external") { Mutex() }
            return lock.withLock {
                // fetchStartedAt is read now and handed back to publishWindowCache when the
                // results are published.
                val (window, fetchStartedAt) = context.loadWindowCache(ownerKey, month)
                val remoteSources = listOf("google", "outlook")
                    .filter { source -> force || !context.isWindowRefreshFresh(window, source) }
                if (remoteSources.isEmpty()) return true
                try {
                    // Waits for the background metadata load so that the account list read below
                    // includes it.
                    externalAccountMetadataUpdate.await()
                    // One request returns events and statuses for all providers; the loop below
                    // splits them by source.
                    val latestResponse = eventEditorRepository.getCalendarEvents(ownerKey, startDate, endDate, null)
                    repository.retainCalendarSources(account)
                    val accountList = repository.getAccountListCache(account).accountList
                    var allSourcesRefreshed = true
                    val externalEventsBySource = LinkedHashMap<String, List<CalendarDisplayEvent>>()
                    for (source in remoteSources) {
                        val accounts = accountList?.accounts.orEmpty()
                        // Only the first account of this provider is checked; if its
                        // externalAccount is blank, no preferred account is used.
                        val preferredAccount = accounts.firstOrNull { it.provider == source }
                            ?.externalAccount
                            ?.takeUnless { it.isBlank() }
                        // A missing status entry gives null, which falls into the failure branch
                        // below.
                        val status = latestResponse.sources.orEmpty().firstOrNull { it.provider == source }?.status
                        if (status == "ok") {
                            val sourceEvents = latestResponse.events.orEmpty().filter { it.source == source }
                            val displayEvents = ArrayList<CalendarDisplayEvent>()
                            for (event in sourceEvents) {
                                val calendarId = event.calendarId
                                // Built from the preferred account, the account in the shared
                                // source snapshot, and the events this source already has in the
                                // cached window.
                                val fallbackAccount = CalendarAccountResolver.resolveAccount(
                                    source,
                                    calendarId,
                                    preferredAccount,
                                    accountSources[source]?.account,
                                    window?.events?.get(source).orEmpty()
                                )
                                // The color resource is read from the store's context and
                                // converted to ARGB for events that lack their own color.
                                val defaultColorArgb = ColorUtils.fromArgb(context.context.getColor(2131099922))
                                // An account mapped to this calendar in the account list wins over
                                // the fallback.
                                val eventAccount = CalendarAccountResolver.accountForCalendar(
                                    accountList,
                                    source,
                                    event.calendarId
                                ) ?: fallbackAccount
                                val displayEvent = event.toExternalCalendarEvent(
                                    defaultColorArgb,
                                    eventAccount,
                                    accountList,
                                    window?.events?.get(source).orEmpty()
                                )
                                // Events that convert to null are dropped.
                                if (displayEvent != null) {
                                    displayEvents.add(displayEvent)
                                }
                            }
                            externalEventsBySource[source] = displayEvents
                        } else if (status == "not_connected") {
                            externalEventsBySource[source] = emptyList()
                            val cache = CalendarCacheStore
                            if (cache.readCacheData(account, context.context).containsKey(source)) {
                                cache.updateCacheSettings(context.context, account, source)
                            }
                        } else {
                            // Any other status leaves the source out of the map, so it is not
                            // published, and marks the window as not fully refreshed.
                            allSourcesRefreshed = false
                            Logger2.logMessage("Calendar external source window refresh failed", "OnPrireLia")
                        }
                    }
                    // Publishes the sources that did succeed even when others failed. The result
                    // is true only when every source succeeded and the publish reported success.
                    val externalPublished = context.publishWindowCache(
                        ownerKey,
                        month,
                        fetchStartedAt,
                        externalEventsBySource
                    )
                    allSourcesRefreshed && externalPublished
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Exception) {
                    Logger2.logMessage("Calendar external window refresh failed", "OnPrireLia")
                    false
                }
            }
        }
    }

    private class AppWindowRefresh(
        private val account: AudioProcessCallback,
        private val eventEditorRepository: CalendarEventEditorRepository,
        private val context: CalendarEventStore,
        private val month: YearMonth,
        private val startDate: LocalDate,
        private val endDate: LocalDate,
        private val force: Boolean
    ) {
        /**
         * Follows the same lock, freshness and publish steps as the external refresh, but for the
         * single "app" source.
         */
        suspend operator fun invoke(): Boolean {
            val ownerKey = account
            val lock = context.accountLocks
                .getOrPut(month to "app") { Mutex() }
            return lock.withLock {
                val (window, fetchStartedAt) = context.loadWindowCache(ownerKey, month)
                // Because withLock is inline, this return leaves invoke with true while still
                // releasing the lock.
                if (!force && context.isWindowRefreshFresh(window, "app")) return true
                try {
                    val appEvents = eventEditorRepository.getColoredEvents(ownerKey, startDate, endDate)
                    // The publish result becomes the refresh result, so a rejected publish counts
                    // as a failed month.
                    context.publishWindowCache(
                        ownerKey,
                        month,
                        fetchStartedAt,
                        mapOf("app" to appEvents)
                    )
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Exception) {
                    Logger2.logMessage("Calendar prireLia window refresh failed", "OnPrireLia")
                    false
                }
            }
        }
    }
}
