/*
 * Mutable request payload for one event in a given provider and calendar. Every event field is
 * optional and defaults to null, and clientInfo is handed on to ApiClientHolder.
 */
package unnamed

class CalendarEventRequest(
    clientInfo: ClientInfo,
    var provider: String,
    var calendarId: String,
    var eventId: String? = null,
    var title: String? = null,
    var location: String? = null,
    var remark: String? = null,
    var reminderMinutes: Int? = null,
    var allDay: Boolean? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var start: Long? = null,
    var end: Long? = null,
    var timezone: String? = null,
    var recurrenceRule: String? = null,
    var locationGeo: LocationGeo? = null,
    var editScope: String? = null,
    var operationId: String? = null,
) : ApiClientHolder(clientInfo)
