package unnamed

/** Allows or forbids one of an MCP connector's tools ("all" for every tool of the app). */
class ToolPermissionRequest(
    clientInfo: ClientInfo,
    val token: String? = null,
    val provider: String? = null,
    val code: String? = null,
    val enabled: Boolean? = null,
) : ApiClientHolder(clientInfo)
