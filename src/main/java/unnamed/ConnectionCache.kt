package unnamed

/**
 * The agent plugin repository's cache of the signed-in account's connected apps and custom MCP
 * connectors. Switching to another account key empties it and starts a new version; a fetch
 * stores its list only while the key and version it started with are still current.
 */
class ConnectionCache {
    private var key = ""
    private var version = 0L
    private var apps: List<AgentPluginConnectionView>? = null
    private var custom: List<McpCustomConnector>? = null

    @Synchronized
    fun switchAccount(newKey: String): Long {
        if (newKey != key) {
            key = newKey
            version++
            apps = null
            custom = null
        }
        return version
    }

    @Synchronized
    fun storeApps(forKey: String, forVersion: Long, list: List<AgentPluginConnectionView>) {
        if (forKey == key && forVersion == version) apps = list
    }

    @Synchronized
    fun storeCustom(forKey: String, forVersion: Long, list: List<McpCustomConnector>) {
        if (forKey == key && forVersion == version) custom = list
    }

    /** The cached apps of the given account key, or null when none are cached for it. */
    @Synchronized
    fun apps(key: String): List<AgentPluginConnectionView>? = if (key == this.key) apps else null

    /** The cached custom connectors of the given account key, or null when none are cached for it. */
    @Synchronized
    fun custom(key: String): List<McpCustomConnector>? = if (key == this.key) custom else null
}
