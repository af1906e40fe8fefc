/*
 * Suspends on fetchWithDelay, passing the item's packed value.
 */
package unnamed

/**
 * 以顯示項目的數值呼叫 fetchWithDelay。
 */
public suspend fun FetchState.fetchDelayedItem(item: DisplayItem) {
    fetchWithDelay(item.packed)
}
