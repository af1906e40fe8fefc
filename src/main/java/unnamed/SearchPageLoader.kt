/*
 * Forwards each load call to viewModel.searchResults.loadMoreResults and returns its result.
 */
package unnamed

class SearchPageLoader(
    private val viewModel: SearchViewModel,
) {
    suspend fun load() = viewModel.searchResults.loadMoreResults()
}
