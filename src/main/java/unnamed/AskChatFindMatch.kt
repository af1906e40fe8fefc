/*
 * Immutable value that locates one search hit within a chat's messages.
 */
package unnamed

data class AskChatFindMatch(
    val chatItemId: String,
    val chatIndex: Int,
    val messageIndex: Int,
    val occurrence: Int,
    val fraction: Float,
)
