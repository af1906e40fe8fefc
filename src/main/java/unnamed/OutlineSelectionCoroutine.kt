package unnamed

/**
 * 当 scrollToSelected 为 true 时，查找 chatItemId 与 selectedId 相同的条目索引，找到后交给 listState 跳转。
 */
suspend fun scrollOutlineToSelected(
    scrollToSelected: Boolean,
    outlineItems: List<AskConversationOutlineEntry>,
    listState: AskChatChannel,
    selectedId: String
) {
    if (scrollToSelected) {
        val index = outlineItems.indexOfFirst { it.chatItemId == selectedId }
        // indexOfFirst returns -1 when no entry matches selectedId, and then nothing is sent.
        if (index >= 0) {
            listState.sendItem(index)
        }
    }
}
