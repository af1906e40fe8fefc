package unnamed

/** Unbinds an agent plugin. */
class AgentUnbindRequest(
    clientInfo: ClientInfo,
    val pluginId: String,
    val plugin: String,
) : ApiClientHolder(clientInfo)
