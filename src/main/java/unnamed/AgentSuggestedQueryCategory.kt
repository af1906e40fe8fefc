/*
 * Groups suggested query items under a key and title; queries may be null.
 */
package unnamed

data class AgentSuggestedQueryCategory(
    var key: String = "",
    var title: String = "",
    var queries: List<AgentSuggestedQueryItem>? = null,
)
