/*
 * Request parameters that identify one calendar event to edit, with an optional edit scope.
 */
package unnamed

class CalendarEventEditRequest(
    client: ClientInfo,
    var provider: String,
    var calendarId: String,
    var eventId: String,
    var editScope: String? = null
) : ApiClientHolder(client)
