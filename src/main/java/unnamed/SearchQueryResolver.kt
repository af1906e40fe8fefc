/*
 * Returns the trimmed search query for a string, or null when there is no query, trimming is off,
 * the trimmed query is empty, or the filter's matcher finds nothing in the string.
 */
package unnamed

internal class SearchQueryResolver(private val receiver: Any) : (String) -> String? {
    override fun invoke(datas: String): String? {
        val store = (receiver as DeviceConnectionHistoryRecorder).deviceStore
        val state = store.state
        val state1 = state.flow.value as SearchFilter
        val query = state1.query ?: return null
        // For example, "  ab " becomes "ab", while "   " gives null.
        val trimmed = query.trim().takeIf { state1.trimmed && it.length > 0 } ?: return null
        return trimmed.takeIf { state1.matcher.match(datas) != null }
    }
}
