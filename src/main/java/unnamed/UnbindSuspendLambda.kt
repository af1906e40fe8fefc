package unnamed

// Block run by AgentPluginRepository.unbind: sends the unbind request through the holder's config store.
public fun unbindPlugin(plugin: AgentPlugin): suspend (ApiClientHolder, String) -> Any? =
    { apiClientHolder, pluginId ->
        apiClientHolder.configStore.unbindAgent(UnbindAgentRequest(apiClientHolder.clientInfo, pluginId, plugin.value))
    }
