package unnamed

/** Allows or forbids one of an MCP connector's tools. */
class ToolPermissionRequest(
    clientInfo: ClientInfo,
) : ApiClientHolder(clientInfo)
