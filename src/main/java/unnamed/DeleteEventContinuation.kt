/*
 * Refreshes cached calendar events for each month in the shared month set after an event deletion,
 * then asks the display to refresh. Provider months come from a provider fetch that must report a
 * successful sync and are converted for display, while "app" months come from a separate fetch.
 * Results are written into existing month cache entries only while holding the repository mutex.
 * With a null eventId it instead reloads the repository for the given date and returns early.
 */
package unnamed

import java.time.LocalDate
import java.time.YearMonth
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * months is read through a Ref, so the loop sees whichever set the holder points to when it runs;
 * the scope argument is unused.
 */
class DeleteEventContinuation(
    private val eventId: Long?,
    private val repository: CalendarRepository,
    private val date: LocalDate,
    private val months: Ref.ObjectRef<Set<YearMonth>>,
    private val provider: String,
    private val remoteSource: CalendarRepository2,
    private val session: AudioProcessCallback,
    private val store: AccountStore
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A failing account check is swallowed by runCatching and skips the reload; this path also
        // skips the final display refresh.
        if (eventId == null) {
            if (runCatching { store.checkAccount(session) }.isSuccess) {
                repository.reload(date)
            }
            return
        }

        // Each month is handled on its own, so one failing month does not stop the rest; an empty
        // set goes straight to the refresh.
        for (month in months.element) {
            try {
                val events = if (provider != "app") {

                    val monthStart = month.atDay(1)
                    val monthEnd = month.atEndOfMonth()

                    val response = remoteSource.fetchProviderEvents(
                        session,
                        monthStart,
                        monthEnd,
                        provider,
                    )

                    // The range is only usable if this provider reported a successful sync
                    check((response.sources ?: emptyList()).any {
                        it.provider == provider && it.status == "ok"
                    })

                    val settings = store.accountFor(session).settings
                    val cached = repository.loadCachedMonth(session, month).first
                    // Events already cached for this provider are given to toDisplayEvent, or an
                    // empty list when the month has no cache entry.
                    val existing = cached?.eventsByProvider?.get(provider) ?: emptyList()

                    (response.events ?: emptyList())
                        .filter { it.source == provider }
                        .mapNotNull { event ->
                            toDisplayEvent(
                                event,
                                displayColor(repository.context.getColor(2131099922)),
                                calendarFor(settings, provider, event.calendarId),
                                settings,
                                existing
                            )
                        }

                } else {

                    val monthStart = month.atDay(1)
                    val monthEnd = month.atEndOfMonth()

                    remoteSource.fetchAppEvents(
                        session,
                        monthStart,
                        monthEnd
                    )
                }

                repository.mutex.withLock {
                    // Checked again under the lock; if it throws, nothing is written for this
                    // month.
                    store.checkAccount(session)
                    val generation = repository.cacheGeneration
                    val monthCache = repository.monthCache
                    // Only touch the cache if it still belongs to the same generation
                    if (eventId == generation) {
                        val entry = monthCache[month]
                        // Months missing from the cache are not created; for existing ones, +
                        // replaces only this provider's events and timestamp and keeps the other
                        // providers.
                        if (entry != null) {
                            monthCache[month] = MonthCache(
                                entry.eventsByProvider + (provider to events),
                                entry.updatedAtByProvider + (provider to System.currentTimeMillis())
                            )
                            repository.saveCache(session)
                            repository.notifyCacheChanged()
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so the generic catch below never swallows coroutine cancellation.
                throw e
            } catch (e: Exception) {
                logInfo("Calendar deleted; display refresh deferred", "OnPrireLia")
            }
        }

        // Runs after every month, whether or not any of them failed.
        DisplayRefresher.refresh(repository.context)
    }
}
