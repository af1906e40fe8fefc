package unnamed

/**
 * One tool of a connector as the server lists it (AgentPluginConnectionView.tools,
 * McpCustomConnector.tools): shown by its code or name with its description, switched by enabled.
 */
data class AgentTool(
    var code: String = "",
    var name: String = "",
    var description: String = "",
    var enabled: Boolean = false,
)
