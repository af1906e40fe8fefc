/*
 * Puts the connector details and the holder's clientInfo into a request and passes it to
 * configStore.
 */
package unnamed

private suspend fun ApiClientHolder2.createMcpConnectorRaw(
    name: String, url: String, bearerToken: String, folderId: String?,
): CustomConnectorResponse {
    return configStore.createCustomConnector(
        CreateCustomConnectorRequest(clientInfo, name, url, bearerToken, folderId)
    )
}
