/*
 * Runs a keyword search over calendar events between two dates by querying a remote service and
 * the on-device calendar at the same time, then merging both lists. The shared repository's mutex
 * is held only while the account is switched and its device status, enabled flag and source map
 * are copied. The two async branches then work only from that copy and the account. Each branch
 * returns a pair of events and a failure flag. After both finish, the account is released and the
 * combined list is normalized and de-duplicated.
 */
package unnamed

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock
import com.lorleto.prirelia.R

/**
 * Holds the inputs for one search; the check in search treats endDate as the earlier bound and
 * startDate as the later one.
 */
class SearchEvents(
    private val query: String,
    private val startDate: LocalDate,
    private val endDate: LocalDate,
    private val sourceRepository: CalendarRepository
) {
    /**
     * Throws IllegalArgumentException on bad input before any account or repository work is done.
     */
    suspend fun search(): CalendarKeywordSearchResult {
        require(query.isNotBlank())
        // Counts code points, so a character outside the basic plane counts once toward the limit
        // of 64.
        require(query.codePointCount(0, query.length) <= 64)
        // Equal dates pass with a gap of 0 days; a later bound 93 days after the earlier one
        // fails.
        require(
            !startDate.isBefore(endDate) &&
                ChronoUnit.DAYS.between(endDate, startDate) <= 92
        )

        val cache = AccountStore(sourceRepository.context)
        // With no current account, the result is empty with hasMore false and the mutex is never
        // taken.
        val account = cache.currentAccount() ?: return CalendarKeywordSearchResult(
            events = emptyList(),
            hasMore = false
        )
        // toMap copies the source map, so changes the repository makes after the lock is released
        // cannot affect this search.
        val (deviceReady, enabled, interactiveSources) = sourceRepository.mutex.withLock {
            sourceRepository.switchAccount(account)
            sourceRepository.refreshDeviceStatus(account)
            Triple(
                sourceRepository.isDeviceReady,
                sourceRepository.isEventsEnabled,
                sourceRepository.accountSources.toMap()
            )
        }

        // Inside coroutineScope, an exception rethrown by either branch cancels the other and
        // propagates out of search.
        return coroutineScope {
            val remote = async {
                try {
                    // Passes the earlier bound first, then the later bound, then the query.
                    val page = CalendarRepository2(sourceRepository.context)
                        .fetchEventsFiltered(account, endDate, startDate, query)
                    val accounts = cache.loadAccountState(account).accounts
                    // Collects the providers whose source status is "failed"; their events are
                    // dropped and the failure flag is set.
                    val failedExternalProviders = page.sources
                        .orEmpty()
                        .filter { it.status == "failed" }
                        .map { it.provider }
                        .toSet()
                    val localColor = ColorUtils.toColorLong(
                        sourceRepository.context.getColor(R.color.md_theme_primary)
                    )
                    // Google and Outlook events get the cyan colour. App events are kept only when
                    // the device is ready and the event has a non-blank occurrence key. Events
                    // from any other source are dropped.
                    val events = page.events.orEmpty()
                        .filterNot { it.source in failedExternalProviders }
                        .mapNotNull { event ->
                            when (event.source) {
                                "google", "outlook" -> event.toCalendarEvent(
                                    eventColor = ColorUtils.toColorLong(
                                        sourceRepository.context.getColor(R.color.calendar_cyan_box)
                                    ),
                                    accounts = accounts
                                )
                                "app" -> if (deviceReady && !event.occurrenceKey.isNullOrBlank()) {
                                    // A record that fails to build or convert is dropped rather
                                    // than failing the whole remote branch.
                                    runCatching {
                                        AppEventRecord(
                                            event.eventId,
                                            event.title,
                                            event.location,
                                            event.allDay,
                                            event.startDate,
                                            event.endDate,
                                            event.start,
                                            event.end,
                                            event.timezone,
                                            remark = event.remark,
                                            reminderMinutes = event.reminderMinutes,
                                            reminderValue = event.reminder?.value,
                                            reminderUnit = event.reminder?.unit,
                                            recurrenceRule = event.recurrenceRule,
                                            occurrenceKey = event.occurrenceKey,
                                            version = event.version
                                        ).toAppCalendarEvent(localColor)
                                    }.getOrNull()
                                } else {
                                    null
                                }
                                else -> null
                            }
                        }
                        .visible(interactiveSources, deviceReady)
                    events to failedExternalProviders.isNotEmpty()
                } catch (e: CancellationException) {
                    // Cancellation must propagate so that the structured scope can stop cleanly.
                    throw e
                } catch (e: AccountSessionChangedException) {
                    // An account change during the fetch is passed to the caller instead of being
                    // reported as an empty result.
                    throw e
                } catch (e: Exception) {
                    // Any other failure gives no remote events and sets the flag.
                    emptyList<CalendarEvent>() to true
                }
            }

            val local = async {
                try {
                    if (
                        !enabled ||
                        !CalendarPermissions.hasReadAccess(sourceRepository.context)
                    ) {
                        // A disabled calendar or missing read permission is not treated as a
                        // failure, so the flag stays false.
                        return@async emptyList<CalendarEvent>() to false
                    }
                    val calendars = calendarIds(sourceRepository.context)
                    val visibility = sourceRepository.loadVisibility(calendars)
                    val reminders = reminderMinutesById(sourceRepository.context)
                    val timeZone = ZoneId.systemDefault()
                    // Takes the earlier of local and UTC midnight, so the day is covered under
                    // either reading. In UTC+2, local midnight is two hours before UTC midnight
                    // and is used; in UTC-5, UTC midnight comes first.
                    val fetchStart = minOf(
                        endDate.atStartOfDay(timeZone).toInstant().toEpochMilli(),
                        endDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
                    )
                    // Takes the later of local and UTC midnight of the day after the later bound,
                    // for the same reason.
                    val fetchEnd = maxOf(
                        startDate.plusDays(1).atStartOfDay(timeZone).toInstant().toEpochMilli(),
                        startDate.plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
                    )
                    // The wide fetch window is narrowed here by the exact overlap check. A
                    // calendar missing from the visibility map counts as visible. Null location
                    // and description are matched as empty strings.
                    val events = eventsInRange(sourceRepository.context, fetchStart, fetchEnd)
                        .filter { it.overlaps(endDate, startDate) }
                        .filter { event ->
                            visibility[event.calendarId] != false &&
                                listOf(event.title, event.location ?: "", event.description ?: "").any {
                                    it.contains(query, ignoreCase = true)
                                }
                        }
                        .map {
                            // Leaves reminderMinutes null when the event has no entry in the
                            // reminder lookup.
                            it.copy(
                                reminderMinutes = reminders[it.eventId]
                            )
                        }
                    events to false
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Local failures other than cancellation give an empty list and set the flag.
                    emptyList<CalendarEvent>() to true
                }
            }

            val (remoteEvents, remoteHasMore) = remote.await()
            val (localEvents, localHasMore) = local.await()
            cache.releaseAccount(account)
            // Normalizing before distinctBy makes keys compare in normalized form. For each
            // sourceKey and start pair, the first event in merged order is kept.
            val merged = localEvents
                .mergeLists(remoteEvents)
                .map { it.normalized() }
                .distinctBy { it.sourceKey to it.start }
            CalendarKeywordSearchResult(
                events = merged,
                // Set when either search reported a failed or unreachable source.
                hasMore = remoteHasMore || localHasMore
            )
        }
    }
}
