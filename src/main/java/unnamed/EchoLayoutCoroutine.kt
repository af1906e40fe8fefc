/*
 * Suspends until the layout flow emits a snapshot that LayoutMatchPredicate accepts for the
 * pending selection, then returns that snapshot.
 */
package unnamed

import kotlinx.coroutines.flow.first

class EchoLayoutCoroutine(
    private val state: LayoutSelectionState,
    private val pending: PendingLayoutSelection,
) {
    suspend operator fun invoke(): LayoutSnapshot {
        val matchPredicate = LayoutMatchPredicate(pending)::invoke
        return state.flow.first { matchPredicate(it) }
    }
}
