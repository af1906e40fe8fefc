package unnamed

/** Lists the MCP connectors under the given paths. */
class ConnectorListRequest(
    clientInfo: ClientInfo,
    val paths: String,
) : ApiClientHolder(clientInfo)
