/*
 * Mutable record of a user-defined connector with id, name, endpoint, integer status, enablement,
 * token presence, icon, tools and timestamps, all defaulted.
 */
package unnamed

data class McpCustomConnector(
    var connectorId: Long = 0L,
    var name: String = "",
    var endpoint: String = "",
    var connectionStatus: Int = 0,
    var enabled: Boolean = false,
    var hasAccessToken: Boolean = false,
    var iconUrl: String? = null,
    var tools: List<AgentTool> = emptyList(),
    var createTime: String? = null,
    var updateTime: String? = null
)
