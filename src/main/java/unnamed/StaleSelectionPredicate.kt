/*
 * Returns true once the layout equals the pending snapshot or the selections map no longer holds
 * this exact pending entry for its topic.
 */
package unnamed

class StaleSelectionPredicate(private val pending: PendingLayoutSelection) {
    operator fun invoke(
        layoutKey: LayoutSnapshot,
        selections: Map<String, PendingLayoutSelection>,
    ): Boolean {
        return layoutKey == pending.snapshot ||
                selections[pending.snapshot.topicId] != pending
    }
}
