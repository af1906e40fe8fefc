package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Values are (last visible index, total count); with 20 items, loading starts at index 16.
 */
private class ScrollNearEndCollector(
    private val navigator: Navigator
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val lastVisibleIndex = value.first
        val totalCount = value.second
        // Load more once the last visible item is within four items of the end
        if (totalCount > 0 && lastVisibleIndex >= totalCount - 4) {
            navigator.loadMore(false)
        }
    }
}
