package unnamed

/**
 * Initial state: no key loaded, not loading, not resetting.
 */
internal data class McpUiState(
	val apiKey: McpUserAccessKey? = null,
	val isLoading: Boolean = false,
	val isResetting: Boolean = false,
)
