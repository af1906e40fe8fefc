package unnamed

/** Connects a calendar account of a provider. */
class CalendarAccountConnectRequest(
    clientInfo: ClientInfo,
    val provider: String,
    val reconnect: Boolean,
) : ApiClientHolder(clientInfo)
