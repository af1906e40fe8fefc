/*
 * Predicate that matches fading chat rows whose row id equals messageId.
 */
package unnamed

class SameIdFilter(
    private val messageId: String
) : (FadingChatRow) -> Boolean {
    override fun invoke(fadingChatRow: FadingChatRow): Boolean {
        return fadingChatRow.row.id == messageId
    }
}
