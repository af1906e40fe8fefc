package unnamed

/**
 * Suspend lambda for AgentPluginRepository.connectMcpCustomConnector.
 * Builds a [ConnectorSession] from the client info, the connector URL and the captured
 * [connectorId], and connects it through the client's config store.
 */
class ConnectMcpConnectorLambda(
    private val connectorId: Long,
) : suspend (ApiClientHolder2, String) -> Any? {

    override suspend fun invoke(scope: ApiClientHolder2, connectorUrl: String): Any? {
        val configStore = scope.getConfigStore()
        // connectorId is fixed when the lambda is built and only the URL varies per call, so each
        // instance serves one connector.
        val session = ConnectorSession(
            clientInfo = scope.getClientInfo(),
            connectorUrl = connectorUrl,
            connectorId = connectorId,
        )
        return configStore.connectCustomConnector(session)
    }
}
