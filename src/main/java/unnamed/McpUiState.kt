/*
 * Screen state that holds an optional access key plus loading and resetting flags.
 */
package unnamed

data class McpUiState(
	val apiKey: McpUserAccessKey? = null,
	val isLoading: Boolean = false,
	val isResetting: Boolean = false,
)
