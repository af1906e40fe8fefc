/*
 * Runs a ScrollToIndexBlock for start and end through channel.scroll at p4m.Default priority.
 */
package unnamed

suspend fun scrollIndicatorCoroutine(
    channel: AskChatChannel,
    start: Int,
    end: Int
) {
    val priority = p4m.Default
    val block = ScrollToIndexBlock(channel, start, end, null)
    channel.scroll(priority, block)
}
