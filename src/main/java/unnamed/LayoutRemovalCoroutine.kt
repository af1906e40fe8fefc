/*
 * Clears a pending layout selection once it is no longer needed. It combines the layout flow with
 * the selections map and stops at the first pair that StaleSelectionPredicate accepts.
 */
package unnamed

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

class LayoutRemovalCoroutine(
    private val state: LayoutSelectionState,
    private val pending: PendingLayoutSelection,
) {
    suspend operator fun invoke() {
        val selections = state.selections
        val flagPassthrough = FlagPassthroughCoroutine()
        val stalePredicate = StaleSelectionPredicate(pending)::invoke
        // Waits until the flow shows this snapshot or the pending entry was replaced.
        state.flow.combine(selections) { layout, current -> stalePredicate(layout, current) }
            .first { flagPassthrough(it) }
        // This is checked again after the wait: if a newer pending entry replaced this one for the
        // topic, that entry is left in place.
        if (selections.value[pending.snapshot.topicId] == pending) {
            selections.value = selections.value - pending.snapshot.topicId
        }
    }
}
