package unnamed

/**
 * The base of the custom MCP detail screen (SettingsCustomMcpDetailActivity): a Compose screen with
 * nothing injected.
 */
abstract class BaseCustomMcpDetailActivity : BaseComposeActivity()
