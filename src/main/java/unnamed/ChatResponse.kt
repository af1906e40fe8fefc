/*
 * Mutable holder for a chat reply's token cost and completion choices, empty by default.
 */
package unnamed

data class ChatResponse(
    var costToken: Long? = null,
    var messages: List<CompletionChoice> = listOf(),
)
