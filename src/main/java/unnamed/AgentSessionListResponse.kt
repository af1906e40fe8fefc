/*
 * Models one Gson-deserialized page of agent sessions, with pinned and regular items plus paging
 * cursor fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AgentSessionListResponse(
    var pinned: List<AgentSessionItemResponse>? = null,
    var items: List<AgentSessionItemResponse>? = null,
    @SerializedName("next_cursor") var nextCursor: String? = null,
    @SerializedName("has_more") var hasMore: Boolean = false,
)
