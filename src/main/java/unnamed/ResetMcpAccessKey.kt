/*
 * Resets an access key through the config store, passing client info and type.
 */
package unnamed

suspend fun resetMcpAccessKey(ach: ApiClientHolder2, type: String) : ErrorResponse
{
    val ch = ach.getConfigStore()
    return ch.resetAccessKey(TokenHolder(ach.getClientInfo(), type))
}
