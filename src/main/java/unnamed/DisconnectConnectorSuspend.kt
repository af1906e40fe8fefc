/*
 * Asks the holder's config store to disconnect this connector from the given plugin, passing the
 * holder's client info along.
 */
package unnamed

internal class DisconnectConnectorSuspend(private val connectorId: String) {
    suspend operator fun invoke(holder: ApiClientHolder2, pluginId: String): Any? {
        return holder.configStore.disconnectConnector(DisconnectConnectorRequest(holder.clientInfo, pluginId, connectorId))
    }
}
