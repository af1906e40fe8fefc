/*
 * Passes the current query to createFolder unless that query is null or empty.
 */
package unnamed

private suspend fun SearchSuggestionCoroutine(viewModel: SearchViewModel) {
    val currentQuery = viewModel.cacheTracker.submitQuery(null)
    if (currentQuery.isNullOrEmpty()) return
    viewModel.createFolder(currentQuery)
}
