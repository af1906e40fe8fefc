/*
 * Suspending SearchViewModel extension that only delegates to refreshFilteredItems.
 */
package unnamed

private suspend fun SearchViewModel.searchPage() {
    refreshFilteredItems()
}
