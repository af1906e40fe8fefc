/*
 * Captures an endpoint and secrets map and returns a suspend action that saves them for a client
 * and provider through the client's config store.
 */
package unnamed

internal fun saveConnectorCredentials(
    endpoint: String,
    secrets: Map<String, String>
): suspend (ApiClientHolder2, String) -> ErrorResponse = { client, provider ->
    client.configStore.saveConnectorCredentials(
        ProviderCredentialsAction(
            client.getClientInfo(),
            provider,
            endpoint,
            secrets
        )
    )
}
