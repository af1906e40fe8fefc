/*
 * Scrolls by the gap between the tapped and selected indices: tapped 7, selected 5, first visible
 * 10 lands on item 12.
 */
package unnamed

internal suspend fun itemPickerScrollJob(itemIndex: Int, listState: BillingItemLoader, selectedIndexState: ValueHolder7<Int>) {
    val delta = itemIndex - selectedIndexState.value
    val target = listState.firstVisibleIndex() + delta
    listState.scrollToItem(target, 0)
}
