/*
 * Requests an MCP access key for key, tagged with the holder's client info.
 */
package unnamed

suspend fun fetchMcpAccessKey(
    holder: ApiClientHolder2,
    key: String,
): ErrorResponse = holder.getConfigStore().getAccessKey(TokenHolder(holder.getClientInfo(), key))
