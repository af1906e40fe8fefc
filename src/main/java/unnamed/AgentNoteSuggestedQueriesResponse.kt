/*
 * Gson response model; the JSON field "query_items" maps to queryItems, and both lists default to
 * null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AgentNoteSuggestedQueriesResponse(
    var queries: List<String>? = null,
    @SerializedName("query_items")
    var queryItems: List<AgentSuggestedQueryItem>? = null
)
