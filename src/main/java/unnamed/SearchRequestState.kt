package unnamed

import androidx.compose.runtime.mutableStateOf

class SearchRequestState {
    val isLoading = mutableStateOf(false)
    val queryText = mutableStateOf("")
    val currentItem = mutableStateOf<Any?>(null)
    val sourceTag = mutableStateOf<String?>(null)
    val requestChannel = whu.b(0, 7, null)

    /**
     * Publishes the request state and suspends until a result is received from [requestChannel].
     */
    suspend fun requestAndAwait(
        query: String,
        item: Any?,
        tag: String
    ): String {
        // Item and tag are set before isLoading and the query, so observers of those flags already
        // see them.
        currentItem.value = item
        sourceTag.value = tag
        isLoading.value = true
        queryText.value = query
        // Suspends until requestChannel delivers; that value must be a String for the cast.
        val result = uwg.l(requestChannel) as String
        isLoading.value = false
        return result
    }
}
