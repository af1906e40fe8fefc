/*
 * Connector settings: token and id required, other fields optional; client info goes to
 * ApiClientHolder.
 */
package unnamed

class ConnectorConfig(
    clientInfo: ClientInfo,
    var token: String,
    var connectorId: Long,
    var name: String? = null,
    var endpoint: String? = null,
    var enabled: Boolean? = null,
    var accessToken: String? = null
) : ApiClientHolder(clientInfo)
