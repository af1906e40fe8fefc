package unnamed

/** Turns an MCP connector on or off. */
class ConnectorEnabledRequest(
    clientInfo: ClientInfo,
    val token: String? = null,
    val provider: String? = null,
    val enabled: Boolean? = null,
) : ApiClientHolder(clientInfo)
