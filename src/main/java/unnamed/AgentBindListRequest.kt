package unnamed

/** Lists an agent's bindings. */
class AgentBindListRequest(
    clientInfo: ClientInfo,
    val agentId: String,
) : ApiClientHolder(clientInfo)
