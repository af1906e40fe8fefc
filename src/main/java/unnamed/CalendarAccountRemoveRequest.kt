package unnamed

/** Removes a provider's calendar account. */
class CalendarAccountRemoveRequest(
    clientInfo: ClientInfo,
    val provider: String,
) : ApiClientHolder(clientInfo)
