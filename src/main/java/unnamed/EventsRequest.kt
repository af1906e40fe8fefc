package unnamed

/** The calendar events between two dates; all of them without dates. */
class EventsRequest(
    clientInfo: ClientInfo,
    val startDate: String? = null,
    val endDate: String? = null,
) : ApiClientHolder(clientInfo)
