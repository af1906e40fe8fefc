package unnamed

/**
 * Every field has a default, so the class also gets a no-argument constructor.
 */
data class AgentSkillListResponse(
    var items: List<AgentSkillResponse>? = null,
    @z8t("next_cursor")
    var nextCursor: String? = null,
    @z8t("has_more")
    var hasMore: Boolean = false,
)
