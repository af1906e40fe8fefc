package unnamed

/** Starts binding an agent plugin. */
class AgentBindStartRequest(
    clientInfo: ClientInfo,
) : ApiClientHolder(clientInfo)
