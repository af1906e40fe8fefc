package unnamed

class AgentConnectorFetcher(
    private val pluginId: String
) {
    suspend operator fun invoke(client: ApiClientHolder2, connectorId: String): Any? {
        // Each request pairs the client info with this fetcher's plugin id.
        return client.configStore.getConnector(ConnectorRequest(client.clientInfo, connectorId, pluginId))
    }
}
