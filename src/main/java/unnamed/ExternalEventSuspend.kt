package unnamed

import java.time.LocalDate
import java.time.ZoneId

internal suspend fun CalendarRepository2.externalEvent(
    source: String,
    calendarId: String,
    eventId: String,
    date: LocalDate,
    remark: ApiResponse
): ExternalCalendarEventInfo? {
    // Only "google" and "outlook" are accepted. Blank ids throw IllegalArgumentException before
    // any request is made.
    require(source in listOf("google", "outlook") && calendarId.isNotBlank() && eventId.isNotBlank())

    val creds = ApiClientHolder.getInstance(appContext)
    val client = creds.client()
    val token = creds.token()

    // Start and end both carry the same ISO date string, with the system default time zone id.
    val body = client.fetchCalendarEvents(
        CalendarEventsRequest(
            clientToken = token,
            accountSource = source,
            startTime = date.toString(),
            endTime = date.toString(),
            timeZone = ZoneId.systemDefault().id,
            calendarIds = listOf(calendarId)
        ),
        remark
    )

    val payload = fetchOrThrow(body, CalendarAccountEventsResponse::class.java, remark)
    payload.events.orEmpty().collectOutlookRemarks()

    // Find the matching event
    val event = payload.events.orEmpty().firstOrNull { event ->
        event.source == source && event.calendarId == calendarId && event.eventId == eventId
    }
    if (event != null) {
        return event
    }
    // A missing event is reported through Diagnostics; null is returned only if that call returns.
    Diagnostics.fail("External calendar event unavailable")
    return null
}
