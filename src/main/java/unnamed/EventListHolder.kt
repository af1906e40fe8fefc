package unnamed

/** Calendar events to update or delete. */
class EventListHolder(
    clientInfo: ClientInfo,
    val list: List<*>,
) : ApiClientHolder(clientInfo)
