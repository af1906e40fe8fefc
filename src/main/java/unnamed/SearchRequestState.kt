package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.channels.Channel

class SearchRequestState {
    val isLoading = mutableStateOf(false)
    val queryText = mutableStateOf("")
    val currentItem = mutableStateOf<Any?>(null)
    val sourceTag = mutableStateOf<String?>(null)
    val requestChannel = Channel<Any?>()

    /**
     * Publishes the request state and suspends until a result is received from [requestChannel].
     */
    suspend fun requestAndAwait(
        query: String,
        item: Any?,
        tag: String
    ): String? {
        // Item and tag are set before isLoading and the query, so observers of those flags already
        // see them.
        currentItem.value = item
        sourceTag.value = tag
        isLoading.value = true
        queryText.value = query
        // Suspends until requestChannel delivers: the entered String, or null when the prompt is
        // dismissed.
        val result = requestChannel.receive() as String?
        isLoading.value = false
        return result
    }
}
