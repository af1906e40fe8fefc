/*
 * Pairs a channel name with an optional external chat id.
 */
package unnamed

data class ScheduledTaskChannelOption(
    val channel: String,
    val externalChatId: String?
)
