/*
 * Suspends while scrollToIndex runs for the given state and index.
 */
package unnamed

internal suspend fun suspendingInvokeCoroutine(state: ScrollableListState, index: Int) {
    scrollToIndex(state, index)
}
