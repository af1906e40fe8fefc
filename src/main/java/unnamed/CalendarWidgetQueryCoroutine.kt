/*
 * Builds one account's event list for a widget over a millisecond window. It merges three sources:
 * local calendar events (when local sync is available and enabled), the account's own queried
 * events, and events from cached windows. Local and account events are first filtered by
 * per-calendar visibility preferences. The merged list is normalized, limited to the window's
 * local days and de-duplicated, and only then is the account marked as queried.
 */
package unnamed

import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.concurrent.CancellationException

internal suspend fun CalendarRepository.queryForWidget(
    accountId: String,
    startMillis: Long,
    endMillis: Long
): List<CalendarEvent> {
    // An unknown account returns an empty list at once, so no source is queried and markQueried is
    // not called.
    val account = SessionManagerCompanion.getInstance(context).findAccount(accountId) ?: return emptyList()
    val zone = ZoneId.systemDefault()
    val startDate = Instant.ofEpochMilli(startMillis).atZone(zone).toLocalDate()
    // endMillis is treated as exclusive, so one millisecond is taken off to find the last covered
    // local day; a window ending exactly at local midnight ends on the previous day. maxOf keeps
    // endDate from falling before startDate when the window is empty or reversed.
    val endDate = Instant.ofEpochMilli(maxOf(startMillis, endMillis - 1L)).atZone(zone).toLocalDate()
    val localVisibility = CollectUtils.first(PreferencesHolderUtil.dataStore(context).data)
    val localEvents = if (SyncingState.isAvailable(context) && isLocalSyncEnabled()) {
        try {
            refreshLocalCalendars()
            // The query bounds are widened to UTC midnights around the local dates, and
            // minOf/maxOf ensure the original window is never narrowed; the isInRange filter below
            // trims the result. A calendar stays visible unless its preference is stored as false.
            CalendarEventStore.queryLocalEvents(
                context,
                minOf(startMillis, startDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()),
                maxOf(endMillis, endDate.plusDays(1L).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
            ).filter { localVisibility.get(CalendarRepository.visibilityKey(it.calendarId)) != false }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels, while any other failure
            // only drops the local events.
            throw exception
        } catch (exception: Exception) {
            emptyList()
        }
    } else {
        emptyList()
    }

    val repository = CalendarSettingsRepository(context)
    val calendarIds = CollectUtils.first(repository.settingsFlow(account))
    val imageCalendarIds = CalendarCacheStore.loadCalendarMap(account, context)
    val cachedWindows = CalendarCacheStore.loadCachedWindows(context, account).values
    // Cached events from every window are flattened into one list, and the account's enabled and
    // visible flags are combined into a single flag.
    val cacheVisibility = CalendarEventStore.resolveCached(
        cachedWindows.flatMapTo(mutableListOf<CalendarEvent>()) { CollectionUtils.flatten(it.eventsByKey.values) },
        imageCalendarIds,
        calendarIds.enabled && calendarIds.visible
    )
    val accountEvents = CalendarEventQuery.queryAccountEvents(context, accountId)
        .filter { localVisibility.get(CalendarRepository.visibilityKey(it.calendarId)) != false }
    val result = CalendarEventStore.combine(
        localEvents,
        QuadrupleCollectionExtensions.plus(
            mergeWithCache(accountEvents, imageCalendarIds, cacheVisibility),
            cacheVisibility
        )
    )
        .map(CalendarEventStore::normalize)
        .filter { CalendarEventStore.isInRange(it, startDate, endDate) }
        // The same event can arrive from several sources; keep one per id and start time
        .distinctBy { it.eventId to it.beginMillis }
    // This is reached only when nothing above threw, so a failed account or cache step leaves the
    // account unmarked.
    CalendarSyncTracker(context).markQueried(account)
    return result
}
