package unnamed

/** Lists what the assistant remembers. */
class SessionListRequest(
    clientInfo: ClientInfo,
) : ApiClientHolder(clientInfo)
