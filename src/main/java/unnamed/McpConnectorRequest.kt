package unnamed

/** One MCP connector of a plugin. */
class McpConnectorRequest(
    clientInfo: ClientInfo,
    val pluginId: String? = null,
    val connectorId: String? = null,
    val token: String? = null,
) : ApiClientHolder(clientInfo)
