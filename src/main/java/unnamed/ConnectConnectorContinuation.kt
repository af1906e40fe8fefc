package unnamed

internal class ConnectConnectorContinuation(
    private val connectorId: String,
) : suspend (ApiClientHolder2, String) -> String? {
    /**
     * Sends a connect request built from the holder's client info, the given token and this
     * connector id.
     */
    override suspend fun invoke(store: ApiClientHolder2, accessToken: String): String? {
        val configStore = store.configStore
        val request = ConnectConnectorRequest(store.clientInfo, accessToken, connectorId)
        return configStore.connectConnector(request)
    }
}
