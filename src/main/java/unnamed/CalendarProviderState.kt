package unnamed

/** A calendar provider's state: on or off, and the calendars chosen. */
class CalendarProviderState(
    clientInfo: ClientInfo,
    val provider: String,
    val enabled: Boolean,
    val selectedCalendars: List<String>,
) : ApiClientHolder(clientInfo)
