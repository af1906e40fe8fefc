/*
 * Gson data holder for a suggested query; the JSON key query_id fills queryId.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AgentScheduleSuggestedQuery(
    @SerializedName("query_id")
    var queryId: String = "",
    var query: String = "",
    var detail: String = "",
)
