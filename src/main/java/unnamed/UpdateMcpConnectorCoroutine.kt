/*
 * Packs the token, id, name, description, the nullable enabled and headers values, and the
 * holder's info into a ConnectorConfig, and returns the Result of
 * configStore.updateCustomConnector.
 */
package unnamed

suspend fun ApiClientHolder.updateMcpCustomConnector(
    token: String,
    connectorId: Long,
    name: String,
    description: String,
    enabled: Boolean?,
    headers: String?
): Result<Unit> {
    return configStore.updateCustomConnector(
        ConnectorConfig(
            info = info,
            token = token,
            id = connectorId,
            name = name,
            description = description,
            enabled = enabled,
            headers = headers
        )
    )
}
