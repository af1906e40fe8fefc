package unnamed

class TopicSelectionState {
    val loading = StateFactory.mutable(false)
    val refreshSignal = createSignalChannel(0, 7, null)
    val topics = StateList<ActionCard>()
    val query = StateFactory.mutable("")
    val category = StateFactory.mutable<String?>(null)
    val selectedId = StateFactory.mutable<String?>(null)
    val pendingId = StateFactory.mutable<String?>(null)
    val filter = StateFactory.mutable<FilterSpec?>(null)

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
        // Falls back to the last topic when topicId is null or absent; an empty list gives null.
        val resolvedId = matchedId ?: filteredTopics.lastOrNull()?.id
        selectedId.value = resolvedId
        pendingId.value = resolvedId
        loading.value = true
        // loading is reset only after a signal arrives; cancellation or an exception leaves it
        // true.
        return (awaitSignal(refreshSignal) as String?).also { loading.value = false }
    }
}
