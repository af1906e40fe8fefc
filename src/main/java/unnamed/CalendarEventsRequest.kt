/*
 * Query parameters for listing calendar events; every filter is optional and defaults to null.
 */
package unnamed

class CalendarEventsRequest(
    client: ClientInfo,
    var provider: String? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var timezone: String? = null,
    var calendarIds: List<String>? = null,
    var keyword: String? = null
) : ApiClientHolder(client)
