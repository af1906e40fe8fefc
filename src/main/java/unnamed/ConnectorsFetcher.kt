/*
 * Requests the connector list for paths from the holder's config store.
 */
package unnamed

internal suspend fun fetchConnectors(
    holder: ApiClientHolder, 
    paths: String
 ): BaseResponse = holder.getConfigStore().listConnectors(ConnectorListRequest(holder.getClientInfo(), paths))
