/*
 * Suspend callable that packs the client info, the passed session id and its stored plugin id into
 * credentials and returns the agent bind status.
 */
package unnamed

class AgentPluginBindingStatusContinuation(
    private val pluginId: String,
) : suspend (ApiClientHolder, String) -> Any? {
    override suspend fun invoke(apiClient: ApiClientHolder, sessionId: String): Any? {
        val agentResponseDispatcher = apiClient.getConfigStore()
        val credentials = SessionCredentials(apiClient.getClientInfo(), sessionId, pluginId)
        return agentResponseDispatcher.getAgentBindStatus(credentials)
    }
}
