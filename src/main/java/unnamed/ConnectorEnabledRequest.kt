package unnamed

/** Turns an MCP connector on or off. */
class ConnectorEnabledRequest(
    clientInfo: ClientInfo,
) : ApiClientHolder(clientInfo)
