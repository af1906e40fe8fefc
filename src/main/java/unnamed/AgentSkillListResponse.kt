/*
 * Gson-parsed page of agent skills, with the snake_case cursor and more-pages flag.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AgentSkillListResponse(
    var items: List<AgentSkillResponse>? = null,
    @SerializedName("next_cursor")
    var nextCursor: String? = null,
    @SerializedName("has_more")
    var hasMore: Boolean = false,
)
