package unnamed

/**
 * Scrolls the pager to item's index, which is -1 when absent.
 */
suspend fun scrollToItem(
    itemList: List<NoteItem.ImageItem>,
    item: NoteItem,
    listState4: ImagePagerState,
) {
    listState4.scrollToPage(
                itemList.indexOf(item),
            )
}
