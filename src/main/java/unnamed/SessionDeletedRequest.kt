package unnamed

/** Deletes what the assistant remembers of a session. */
class SessionDeletedRequest(
    clientInfo: ClientInfo,
    val sessionId: String,
) : ApiClientHolder(clientInfo)
