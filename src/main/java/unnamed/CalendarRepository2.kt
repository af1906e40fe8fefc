/*
 * Loads calendar events from a remote API and checks recurring-event occurrences against the
 * series they belong to. Most fetch methods follow the same path: refresh the account session,
 * take the shared client from ApiClientHolder2, build a request with fresh client info, call
 * configApi, then pass the raw response to handleResponse, which checks the result code and
 * converts the payload. Single events are read on the IO dispatcher through
 * CalendarEventSnapshotJob. loadOccurrence and resolveEditedEvent add series lookup, occurrence
 * matching and version checks on top of those reads, and withSyncStatus attaches the result of an
 * external sync operation to an event.
 */
package unnamed

import android.content.Context
import java.io.IOException
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.CancellationException
import com.lorleto.prirelia.R

class CalendarRepository2(context: Context) {
    /**
     * Keeps the application context, not the passed one, so the repository does not hold on to a
     * short-lived Activity context.
     */
    val appContext: Context = context.applicationContext
    val accountStore = AccountStore(appContext)

    suspend fun getColoredEvents(
        resolver: CachedTokenResolver,
        startDate: LocalDate,
        endDate: LocalDate
    ): List<CalendarEvent> {
        // The session is refreshed before the client info for the request is built.
        accountStore.refreshSession(resolver)
        val tw = ApiClientHolder2.getInstance(appContext)
        val a1 = tw.configApi
        val oda1 = EventsRequest(tw.getUpdatedClientInfo(), startDate.toString(), endDate.toString())
        val resp = a1.listEvents(oda1, resolver)
        // handleResponse returns null on a non-zero code or an empty payload, and casting that
        // null to the non-null type throws here.
        val c = handleResponse(resp, EventListResponse::class.java, resolver) as EventListResponse
        return c.list.orEmpty()
            .asSequence()
            .filter { it.isDeleted != true }
            .mapNotNull { event ->
                runCatching {
                    // Every event gets the same primary color, read from resources and packed into
                    // the Compose color's Long value.
                    val color = androidx.compose.ui.graphics.Color(appContext.getColor(R.color.primary_blue)).value.toLong()
                    RecurrenceEventUtils.toLocalEvent(event, color)
                }.getOrNull()
            }
            .toList()
    }

    /**
     * A deleted event raises IllegalStateException through error(). loadOccurrence catches that
     * exception type to fall back to the event it already has.
     */
    suspend fun getEventIfAvailable(resolver: CachedTokenResolver, eventId: String): UserCalendarEventInfo {
        val e = fetchEventById(resolver, eventId)
        if (e.isDeleted == true) {
            error("Calendar event unavailable")
        }
        return e
    }

    suspend fun loadOccurrence(
        resolver: CachedTokenResolver,
        eventId: String,
        fallbackKey: String?,
        date: LocalDate?
    ): EventPair? {
        val initialEvent = getEventIfAvailable(resolver, eventId)
        // A blank series id is treated as no series, so the event acts as its own master.
        val seriesId = initialEvent.seriesEventId?.ifBlank { null }
        val masterEvent = if (seriesId != null) {
            try {
                getEventIfAvailable(resolver, seriesId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: IllegalStateException) {
                initialEvent
            } catch (e: IllegalArgumentException) {
                initialEvent
            }
        } else {
            initialEvent
        }
        // A master without a recurrence rule has no occurrences, so the event is paired with
        // itself.
        if (masterEvent.recurrenceRule.isNullOrBlank()) return EventPair(masterEvent, masterEvent)

        // The event's own occurrence key takes priority over the caller's fallback. If both are
        // null, IllegalArgumentException is thrown.
        val occurrenceKey = requireNotNull(initialEvent.originalOccurrenceKey ?: fallbackKey)
        // Parsing only checks that the key is an ISO local date. The result is discarded, and a
        // malformed key throws DateTimeParseException.
        LocalDate.parse(occurrenceKey)
        val occurrenceDate = requireNotNull(date)
        val tw = ApiClientHolder2.getInstance(appContext)
        val a1 = tw.configApi
        // Start and end are the same date, so the list covers exactly the one day of the
        // occurrence.
        val oda1 = EventsRequest(tw.getUpdatedClientInfo(), occurrenceDate.toString(), occurrenceDate.toString())
        val resp = a1.listEvents(oda1, resolver)
        val c = handleResponse(resp, EventListResponse::class.java, resolver) as EventListResponse
        // singleOrNull yields null both when nothing matches and when several events match. Either
        // case is logged and returns null instead of throwing.
        val occurrence = c.list.orEmpty().singleOrNull {
            it.eventId == masterEvent.eventId &&
                it.occurrenceKey == occurrenceKey &&
                it.isDeleted != true
        } ?: run {
            Diagnostics.log("Calendar occurrence unavailable")
            return null
        }
        // The occurrence must carry the same version as the master. A mismatch raises
        // IllegalStateException.
        if (occurrence.version != masterEvent.version) {
            error("Calendar event changed; reopen before editing")
        }
        // A blank timezone on the occurrence is replaced by the master's timezone.
        val timezone = occurrence.timezone?.ifBlank { null } ?: masterEvent.timezone
        return EventPair(masterEvent, occurrence.copy(timezone = timezone))
    }

    suspend fun fetchEventById(
        resolver: CachedTokenResolver,
        eventId: String
    ): UserCalendarEventInfo {
        // The snapshot job runs on the IO dispatcher. A null result becomes
        // IllegalArgumentException.
        return requireNotNull(kotlinx.coroutines.withContext(
            kotlinx.coroutines.Dispatchers.IO,
        ) { CalendarEventSnapshotJob(this@CalendarRepository2, resolver, eventId).run() })
    }

    suspend fun getAllEvents(resolver: CachedTokenResolver): List<UserCalendarEventInfo> {
        val tw = ApiClientHolder2.getInstance(appContext)
        val a1 = tw.configApi
        // Leaving out the dates asks for the events without a date range.
        val oda1 = EventsRequest(tw.getUpdatedClientInfo())
        val resp = a1.listEvents(oda1, resolver)
        val c = handleResponse(resp, EventListResponse::class.java, resolver) as EventListResponse
        return c.list.orEmpty()
    }

    suspend fun fetchEventList(
        resolver: CachedTokenResolver,
        startDate: LocalDate,
        endDate: LocalDate,
        provider: String?
    ): CalendarAccountEventsResponse {
        accountStore.refreshSession(resolver)
        val tw = ApiClientHolder2.getInstance(appContext)
        val configStore = tw.configApi
        // The request carries the device's default zone id along with the optional provider.
        val pz = CalendarEventsRequest(
            client = tw.getUpdatedClientInfo(),
            provider = provider,
            startDate = startDate.toString(),
            endDate = endDate.toString(),
            timezone = ZoneId.systemDefault().id
        )
        val resp = configStore.listCalendarEvents(pz, resolver)
        val response = handleResponse(resp, CalendarAccountEventsResponse::class.java, resolver) as CalendarAccountEventsResponse

        // The events are handed to collectOutlookRemarks before the response is returned
        // unchanged.
        collectOutlookRemarks(response.events.orEmpty())
        return response
    }

    suspend fun fetchEventsFiltered(
        resolver: CachedTokenResolver,
        startDate: LocalDate,
        endDate: LocalDate,
        calendarQuery: String?
    ): CalendarAccountEventsResponse {
        accountStore.refreshSession(resolver)
        val tw = ApiClientHolder2.getInstance(appContext)
        val a1 = tw.configApi
        val pz = CalendarEventsRequest(
            client = tw.getUpdatedClientInfo(),
            startDate = startDate.toString(),
            endDate = endDate.toString(),
            timezone = ZoneId.systemDefault().id,
            keyword = calendarQuery
        )
        val resp = a1.listCalendarEvents(pz, resolver)
        // Same request shape as fetchEventList, but with a keyword instead of a provider, and the
        // events are not passed on.
        return handleResponse(resp, CalendarAccountEventsResponse::class.java, resolver) as CalendarAccountEventsResponse
    }

    suspend fun checkCalendarWritable(
        resolver: CachedTokenResolver,
        accountId: String,
        calendarId: String
    ) {
        val c = CalendarAccountsApi.list(appContext) as CalendarAccountListResponse
        val iterable = c.accounts ?: emptyList()
        // Every usable account for the provider is checked; accounts needing reconnect or
        // with calendar errors are skipped.
        val rz = iterable.filter { it.provider == accountId && it.needsReconnect != true && it.calendarsError != true }
        val iterable2 = rz.flatMap { it.calendars ?: emptyList() }
        // Throws IllegalArgumentException unless a writable calendar with this id exists,
        // including when the account list is empty.
        require(iterable2.any { it.id == calendarId && it.writable == true })
    }

    suspend fun <T> handleResponse(
        response: ErrorResponse,
        responseClass: Class<T>,
        resolver: CachedTokenResolver
    ): T? {
        // Refreshes the session, then resolves token info from the stored uid and access token for
        // use in the logout signal and the conversion below.
        accountStore.refreshSession(resolver)
        val tw = ApiClientHolder2.getInstance(appContext)
        val v1 = ConfigManager.getInstance(appContext).uid()
        val tokenInfo = resolver.resolve(v1, ConfigManager.getInstance(appContext).accessToken())
        // Logout codes are emitted, but handling goes on, so such a code still ends in the
        // non-zero branch and returns null.
        if (ApiRequests.isAuthLogoutCode(response.code)) {
            ApiRequests.emitAuthLogout(response.code, tokenInfo)
        }
        if (response.code != 0) {
            // Logs the server description, or a fallback with the numeric code when the
            // description is null or blank.
            Diagnostics.log(response.desc.takeIf { !it.isNullOrBlank() } ?: "Calendar request failed (${response.code})")
            return null
        }
        val result = ApiRequests.callWithDefaults(response, responseClass, tw.cachedId, tokenInfo)
        if (result != null) {
            // The session is refreshed a second time, only after a non-null conversion.
            accountStore.refreshSession(resolver)
            return responseClass.cast(result)
        }
        Diagnostics.log("Empty calendar response")
        return null
    }

    suspend fun <T> fetchOrThrow(
        response: ErrorResponse,
        responseClass: Class<T>,
        resolver: CachedTokenResolver
    ): T? {
        return try {
            handleResponse(response, responseClass, resolver)
        } catch (e: IOException) {
            // An IOException is wrapped in CalendarApiException carrying the code only when the
            // response code is non-zero. With code 0 the original exception is rethrown.
            if (response.code != 0) throw CalendarApiException(response.code, e.message.orEmpty()) else throw e
        }
    }

    suspend fun withSyncStatus(
        resolver: CachedTokenResolver,
        failureMessage: String,
        event: ExternalCalendarEventInfo
    ): ExternalCalendarEventInfo {
        // With no operation id, or a blank one, there is nothing to query and the event comes back
        // unchanged.
        val operationId = event.operationId?.takeIf { it.isNotBlank() } ?: return event
        return try {
            val response = runInBackground(resolver, failureMessage, operationId)
            event.copy(
                syncStatus = response.syncStatus ?: "unknown",
                syncErrorCode = response.syncErrorCode,
                syncPartial = response.syncPartial
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            event.copy(syncStatus = "unknown")
        }
    }

    suspend fun runInBackground(
        resolver: CachedTokenResolver,
        failureMessage: String,
        operationId: String
    ): EventSyncStatusResponse {
        // externalOperation runs on the IO dispatcher with its last flag false. A null result
        // throws IllegalArgumentException.
        return kotlinx.coroutines.withContext(
            kotlinx.coroutines.Dispatchers.IO,
        ) { requireNotNull(externalOperation(failureMessage, operationId, resolver, false)) }
    }

    companion object {
        /**
         * Rereads the event the filter points at and decides whether the edit described by the
         * filter is present. It returns the matching event, or null when any check fails.
         */
        suspend fun resolveEditedEvent(
            repository: CalendarRepository2,
            resolver: CachedTokenResolver,
            filter: RecurrenceFilter
        ): UserCalendarEventInfo? {
            val current = repository.fetchEventById(resolver, filter.singleOccurrence.eventId)
            // Candidate events are fetched up front by recurrence type. "single" fetches only the
            // excluded event, and "following" fetches every event when excludedTags is set.
            val events = when (filter.recurrenceType) {
                "single" -> {
                    filter.lookupExcludedValue(current)?.let { excludedEventId ->
                        listOf(repository.fetchEventById(resolver, excludedEventId))
                    } ?: emptyList()
                }
                "following" -> {
                    if (filter.excludedTags == null) emptyList() else repository.getAllEvents(resolver)
                }
                else -> emptyList()
            }
            val requestedKey = filter.recurrenceDate
            val requestedVersion = filter.occurrence.version
            // The rereading must return the same event id at the version the filter expects.
            val snapshotPresent = current.eventId == filter.singleOccurrence.eventId &&
                current.version == requestedVersion

            return when (filter.recurrenceType) {
                "single" -> {
                    if (!snapshotPresent || current.isDeleted == true) return null
                    val excludedEventId = filter.lookupExcludedValue(current) ?: return null
                    // The exception must point back to the series, sit at the requested key and
                    // match the occurrence without a rule. It is compared at the requested
                    // version, so only content decides.
                    val exception = events.singleOrNull { event ->
                        event.eventId == excludedEventId &&
                            event.seriesEventId == filter.singleOccurrence.eventId &&
                            event.originalOccurrenceKey == requestedKey &&
                            event.isDeleted != true &&
                            RecurrenceEventUtils.isEquivalentEvent(
                                event = event.copy(version = requestedVersion),
                                original = filter.occurrence.copy(recurrenceRule = ""),
                                otherOriginal = filter.singleOccurrence
                            )
                    } ?: return null
                    // The result takes the current series version and rule, and is pinned to the
                    // requested key.
                    exception.copy(
                        seriesEventId = filter.singleOccurrence.eventId,
                        version = current.version,
                        recurrenceRule = current.recurrenceRule,
                        originalOccurrenceKey = requestedKey
                    )
                }
                "following" -> {
                    if (!snapshotPresent) return null
                    val excludedTags = filter.excludedTags ?: return null
                    val requestedDate = LocalDate.parse(requireNotNull(requestedKey))
                    // When the requested key equals the series start date, the check passes only
                    // if the current event is deleted. Otherwise the event must be live, and the
                    // rule's UNTIL date must be one day before the requested date; for example, a
                    // requested key of D needs UNTIL D-1.
                    val truncatedPresent = if (filter.singleOccurrence.getStartLocalDate().toString() == requestedKey) {
                        current.isDeleted == true
                    } else {
                        current.isDeleted != true &&
                            RecurrenceRules.parseUntilDate(
                                current.recurrenceRule,
                                filter.singleOccurrence.timezone?.takeIf { !it.isNullOrBlank() } ?: filter.source.timezone
                            ) == requestedDate.minusDays(1)
                    }
                    if (!truncatedPresent) return null
                    // Exactly one candidate must be a standalone event, outside excludedTags and
                    // with no series id, that is equivalent to the occurrence.
                    events.singleOrNull { event ->
                        event.eventId !in excludedTags &&
                            event.seriesEventId.isNullOrBlank() &&
                            event.isDeleted != true &&
                            RecurrenceEventUtils.isEquivalentEvent(
                                event = event.copy(version = requestedVersion),
                                original = filter.occurrence,
                                otherOriginal = filter.singleOccurrence
                            )
                    }?.toDateOnlyEvent()
                }
                else -> current.takeIf {
                    snapshotPresent &&
                        it.isDeleted != true &&
                        RecurrenceEventUtils.isEquivalentEvent(it, filter.occurrence, filter.singleOccurrence)
                }?.toDateOnlyEvent()
            }
        }
    }
}
