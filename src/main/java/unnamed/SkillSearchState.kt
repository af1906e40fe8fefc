package unnamed

/** A search's query, results and paging (the activity's query and load-more actions set it). */
data class SkillSearchState(
    val query: String = "",
    val results: List<SkillListItem> = emptyList(),
    val cursor: String? = null,
    val hasMore: Boolean = false,
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val isError: Boolean = false,
    val loadMoreFailed: Boolean = false,
)
