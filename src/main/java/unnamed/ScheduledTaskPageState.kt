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
) {
    /**
     * A failed load: a first page's failure shows as loadError, a further page's as loadMoreError;
     * the spinners stop.
     */
    fun applyError(reset: Boolean, authError: Boolean): ScheduledTaskPageState =
        copy(loading = false, loadingMore = false, loadError = reset, loadMoreError = !reset, authError = authError)
}
