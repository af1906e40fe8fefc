package unnamed

/** Deletes all that the assistant remembers. */
class SessionExistsRequest(
    clientInfo: ClientInfo,
) : ApiClientHolder(clientInfo)
