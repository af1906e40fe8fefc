/*
 * Publishes up to three randomly chosen suggested queries from the response into the holder, or
 * null when there is no response.
 */
package unnamed

import java.util.Collections

public class SuggestedQueriesFilter(private val queriesState: ValueHolder<AgentSuggestedQueryCategory?>, private val response: AgentSuggestedQueryCategory?) {
    suspend operator fun invoke() {
        val response = this.response
        val filtered = if (response != null) {
            // Keep entries that have a non-blank query or a non-blank detail
            val candidates = (response.queries ?: emptyList()).filter { item ->
                !item.query.isBlank() || !item.detail.isNullOrBlank()
            }
            // The list is copied before shuffling because shuffle reorders in place, and take(3)
            // returns all entries when there are fewer than three.
            val shuffled = candidates.toMutableList()
            Collections.shuffle(shuffled)
            response.copy(queries = shuffled.take(3))
        } else {
            null
        }
        queriesState.value = filtered
    }
}
