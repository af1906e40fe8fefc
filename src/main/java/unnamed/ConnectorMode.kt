package unnamed

/**
 * What saving a custom MCP connector does with its stored access token: keep it, clear it, or
 * replace it with the typed one.
 */
enum class ConnectorMode {
    KEEP,
    CLEAR,
    REPLACE,
}
