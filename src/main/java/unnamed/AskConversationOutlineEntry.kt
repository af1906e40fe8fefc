/*
 * Immutable record pairing one question with its reply, placed by chat index and turn.
 */
package unnamed

import java.util.Date

data class AskConversationOutlineEntry(
    val chatItemId: String?,
    val chatIndex: Int,
    val turn: Int,
    val question: String,
    val reply: String,
    val time: Date?,
    val isOverview: Boolean,
)
