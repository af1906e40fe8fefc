/*
 * Holds observable state for choosing a topic. selectTopic loads the list, query, category and
 * filter, preselects a topic and sets loading, then suspends on refreshSignal and returns the
 * value it receives as a string.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class TopicSelectionState {
    val loading = mutableStateOf(false)
    val refreshSignal = createSignalChannel(0, 7, null)
    val topics = StateList<ActionCard>()
    val query = mutableStateOf("")
    val category = mutableStateOf<String?>(null)
    val selectedId = mutableStateOf<String?>(null)
    val pendingId = mutableStateOf<String?>(null)
    val filter = mutableStateOf<FilterSpec?>(null)

    /** 默认预选专题 */
    suspend fun selectTopic(
        filteredTopics: List<ActionCard>,
        nextQuery: String,
        nextCategory: String?,
        topicId: String?,
        filter: FilterSpec?,
    ): String? {
        this.filter.value = filter
        topics.clear()
        topics.addAll(filteredTopics)
        query.value = nextQuery
        category.value = nextCategory
        val matchedId = filteredTopics.firstOrNull { it.id == topicId }?.id
        // If topicId is null or not in the list, the last topic is chosen. An empty list gives
        // null.
        val resolvedId = matchedId ?: filteredTopics.lastOrNull()?.id
        selectedId.value = resolvedId
        pendingId.value = resolvedId
        loading.value = true
        // loading is reset only when awaitSignal returns normally. If it throws or is cancelled,
        // loading stays true.
        return (awaitSignal(refreshSignal) as String?).also { loading.value = false }
    }
}
