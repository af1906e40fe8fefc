/*
 * Fetches connector details by sending the client info, the plugin id and the connector id as
 * token to the config store.
 */
package unnamed

class AgentConnectorFetcher(
    private val pluginId: String
) : suspend (ApiClientHolder2, String) -> ErrorResponse {
    override suspend operator fun invoke(client: ApiClientHolder2, connectorId: String): ErrorResponse {
        return client.configStore.getConnectorDetail(McpConnectorRequest(client.getClientInfo(), pluginId, token = connectorId))
    }
}
