/*
 * Predicate that holds only while the owner's current session id and version still equal the
 * captured values.
 */
package unnamed

class SessionMatcher(
    private val expectedVersion: Int,
    private val owner: CardBinder,
    private val expectedId: String,
) : () -> Boolean {
    override fun invoke(): Boolean =
        owner.getCurrentSessionId() == expectedId &&
            owner.version == expectedVersion
}
