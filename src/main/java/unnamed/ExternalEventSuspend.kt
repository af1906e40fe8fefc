/*
 * Looks up one event on an external google or outlook calendar by requesting that calendar's
 * events for a single day and returning the one whose source, calendar id and event id all match;
 * otherwise it logs and returns null.
 */
package unnamed

import java.time.LocalDate
import java.time.ZoneId

internal suspend fun CalendarRepository2.externalEvent(
    source: String,
    calendarId: String,
    eventId: String,
    date: LocalDate,
    remark: CachedTokenResolver
): ExternalCalendarEventInfo? {
    // Other providers or blank ids throw IllegalArgumentException before any request is made.
    require(source in listOf("google", "outlook") && calendarId.isNotBlank() && eventId.isNotBlank())

    val creds = ApiClientHolder2.getInstance(appContext)
    val client = creds.configApi
    val token = creds.getUpdatedClientInfo()

    val body = client.listCalendarEvents(
        CalendarEventsRequest(
            client = token,
            provider = source,
            startDate = date.toString(),
            endDate = date.toString(),
            timezone = ZoneId.systemDefault().id,
            calendarIds = listOf(calendarId)
        ),
        remark
    )

    // A null payload becomes an empty list, so the lookup then yields null.
    val payload = fetchOrThrow(body, CalendarAccountEventsResponse::class.java, remark)
    collectOutlookRemarks(payload?.events.orEmpty())

    // Find the matching event
    val event = payload?.events.orEmpty().firstOrNull { event ->
        event.source == source && event.calendarId == calendarId && event.eventId == eventId
    }
    if (event != null) {
        return event
    }
    Diagnostics.log("External calendar event unavailable")
    return null
}
