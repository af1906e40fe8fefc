package unnamed

private class SkillLoadMoreCollector(
    private val stateHolder: SkillSearchCoordinator<Any>,
    private val query: String,
    private val category: String?,
    private val requestId: Long,
) {
    /** Loads the next page and applies it only while the request is still current. A null page sets the error flag and keeps the items. */
    suspend fun loadMore() {
        val page = stateHolder.retryRequest(query, category)
        val current = stateHolder.state.value
        // A newer request or a changed query or category makes this page stale, so it is dropped
        // and state is left untouched.
        if (stateHolder.version != requestId || current.query != query || current.category != category) {
            return
        }
        stateHolder.state.value = if (page == null) {
            current.copy(isError = true)
        } else {
            current.copy(
                items = (current.items + page.items).distinctBy(stateHolder.keyOf),
                category = page.nextCursor,
                hasMore = page.hasMore,
                isError = false,
            )
        }
    }
}
