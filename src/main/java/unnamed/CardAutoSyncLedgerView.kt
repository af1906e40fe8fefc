/*
 * Carries a note id, an Ask AI conversation id, and deleted and pending flags.
 */
package unnamed

data class CardAutoSyncLedgerView(
    val noteId: String?,
    val deleted: Boolean,
    val askAiConversationId: String?,
    val askAiPending: Boolean,
)
