/*
 * UI state where the sidebar shows by default and the topic list starts empty.
 */
package unnamed

data class SettingsAiTopicsUiState(
    val showInSidebar: Boolean = true,
    val topics: List<TopicRecord> = emptyList()
)
