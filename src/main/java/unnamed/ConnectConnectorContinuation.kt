/*
 * Builds a connector request from the holder's client info, the captured connector id and the
 * given access token, and returns the config store's connect result.
 */
package unnamed

internal class ConnectConnectorContinuation(
    private val connectorId: String,
) : suspend (ApiClientHolder2, String) -> ErrorResponse {
    override suspend fun invoke(store: ApiClientHolder2, accessToken: String): ErrorResponse {
        val configStore = store.configStore
        val request = McpConnectorRequest(store.getClientInfo(), connectorId, token = accessToken)
        return configStore.connectConnector(request)
    }
}
