/*
 * A predicate that is true for a session item whose id exactly equals the target id.
 */
package unnamed

class IdMatchPredicate(
    private val targetId: String
) : Function1<AgentSessionItemResponse, Boolean> {
    override fun invoke(item: AgentSessionItemResponse): Boolean {
        val matchesTarget = item.id == targetId
        return matchesTarget
    }
}
