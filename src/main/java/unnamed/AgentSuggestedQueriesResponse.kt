/*
 * Holds suggested queries: a lang string, query items Gson reads from the JSON key "queries", and
 * categories. Every field defaults to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AgentSuggestedQueriesResponse(
    var lang: String? = null,
    @SerializedName("queries")
    var queries: List<AgentSuggestedQueryItem>? = null,
    var categories: List<AgentSuggestedQueryCategory>? = null
) {
    override fun toString(): String {
        return "AgentSuggestedQueriesResponse(lang=" + this.lang + ", queries=" + this.queries + ", categories=" + this.categories + ")"
    }
}
