/*
 * Accepts messages whose uid equals expectedName or is empty.
 */
package unnamed

class MatchesNamePredicate(
    private val expectedName: String,
) : (ChatMessage) -> Boolean {
    override fun invoke(message: ChatMessage): Boolean = message.uid == expectedName || message.uid.isEmpty()
}
