package unnamed

/** Marks one of the assistant's sessions read. */
class SessionReadRequest(
    clientInfo: ClientInfo,
) : ApiClientHolder(clientInfo)
