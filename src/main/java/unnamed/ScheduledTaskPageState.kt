package unnamed

/**
 * Separate flags keep first-page and load-more spinners and errors independent.
 */
data class ScheduledTaskPageState(
    val tasks: List<ScheduledTask> = emptyList(),
    val nextCursor: String? = null,
    val hasSuccessfulLoad: Boolean = false,
    val loading: Boolean = false,
    val loadingMore: Boolean = false,
    val loadError: Boolean = false,
    val loadMoreError: Boolean = false,
    val authError: Boolean = false,
)
