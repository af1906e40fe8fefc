/*
 * Fetches a tag suggestion for the step's tags. A non-null result goes to the front of the stored
 * priority tags, is added to matches and starts a TagFetchCoroutine in the step's scope. A null
 * result does nothing.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.launch

class TopicSaveEffect(
    private val fetcher: ChatSuggestionFetcher,
    private val state: TopicCreateStepState,
    private val context: Context
) {
    suspend operator fun invoke() {
        fetcher.fetchSuggestions(state.tags)?.let { tag ->
            getPreferences(context).apply {
                synchronized(lock) {
                    val current = priorityTags ?: emptyList()
                    // E.g. current [b, a] with tag a gives [a, b, a], then [a, b].
                    val merged = current.toMutableList().apply { add(0, tag) }
                    // Newest tag first, duplicates dropped
                    priorityTags = merged.toSet().toList()
                }
            }
            state.matches.add(tag)
            state.scope.launch {
                TagFetchCoroutine(state).invoke()
            }
        }
    }
}
