/*
 * Models the app list screen as exactly one of four states: loading, content with apps and pending
 * providers, empty, or error.
 */
package unnamed

sealed interface AppListState {
    data object Loading : AppListState

    data class Content(
        val apps: List<AgentPluginConnectionView>,
        val pendingProviders: Set<String>,
    ) : AppListState

    data object Empty : AppListState

    data object Error : AppListState
}
