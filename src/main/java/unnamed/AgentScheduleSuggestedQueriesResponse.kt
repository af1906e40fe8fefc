/*
 * Holds an optional lang value and an optional list of suggested schedule queries.
 */
package unnamed

data class AgentScheduleSuggestedQueriesResponse(
    var lang: String? = null,
    var queries: List<AgentScheduleSuggestedQuery>? = null
)
