package unnamed

/** The account's channel bindings (prirelia/agent/bind/list), by channel name. */
data class AgentPluginBindListResponse(
    var bindings: Map<String, AgentPluginBinding> = emptyMap(),
)
