package unnamed

/** A custom MCP connector to create: its name, URL, bearer token and folder. */
class CustomConnectorCreateRequest(
    clientInfo: ClientInfo,
    val name: String,
    val url: String,
    val bearerToken: String,
    val folderId: String?,
) : ApiClientHolder(clientInfo)
