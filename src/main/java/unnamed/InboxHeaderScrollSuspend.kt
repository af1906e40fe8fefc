package unnamed

class InboxHeaderScrollSuspend(
  private val channel: AskChatChannel,
  private val scrollIndex: Int,
  private val index: Int
) {
  /**
   * Checks the header only after the selection block returns, so it reads the layout as it then
   * stands.
   */
  suspend fun run() {
    rsw.c(500L) {
      TodoCardsIndexSelectCoroutine(channel, index).run()
    }

    // Scroll back unless the inbox header is visible with no offset
    val inboxHeader = channel.layoutInfo().visibleItems().find { it.getKey() == "inbox_header" }
    if (inboxHeader == null || inboxHeader.getOffset() != 0) {
      channel.scrollToItem(scrollIndex, 0)
    }
  }
}
