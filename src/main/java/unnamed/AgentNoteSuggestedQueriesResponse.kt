package unnamed

/**
 * Every field defaults to null, so a no-argument constructor exists and absent lists stay null.
 */
data class AgentNoteSuggestedQueriesResponse(
    var queries: List<String>? = null,
    @JsonFieldName("query_items")
    var queryItems: List<AgentSuggestedQueryItem>? = null
)
