package unnamed

/**
 * Every field defaults to an empty string, so a no-argument constructor exists.
 */
data class AgentScheduleSuggestedQuery(
    @z8t("query_id")
    var queryId: String = "",
    var query: String = "",
    var detail: String = "",
)
