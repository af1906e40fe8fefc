/*
 * Holds one suggested query with optional detail; Gson maps query_id and prompt_id.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AgentSuggestedQueryItem(
    var query: String = "",
    var detail: String? = null,
    @SerializedName("query_id")
    var queryId: String? = null,
    @SerializedName("prompt_id")
    var promptId: String? = null
)
