package unnamed

/**
 * Describes one user-level MCP access key.
 */
data class McpUserAccessKey(
    var id: Long = 0,
    var name: String = "",
    var accessKey: String = "",
    var resource: String = "",
    var expireTime: String? = null,
    var lastUsedTime: String? = null,
    var createTime: String? = null,
)
