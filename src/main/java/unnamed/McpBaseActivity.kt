package unnamed

/**
 * The base of the MCP settings screen (SettingsMcpActivity): a Compose screen with nothing injected.
 */
abstract class McpBaseActivity : BaseComposeActivity()
