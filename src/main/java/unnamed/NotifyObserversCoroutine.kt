/*
 * Applies one change array to the tracker inside a transaction, calling c for each ADD entry and d
 * for each REMOVE entry.
 */
package unnamed

import androidx.room.Transactor

internal class NotifyObserversCoroutine(
    private val updates: Array<cmo.a>,
    private val tracker: TriggerBasedInvalidationTracker,
    private val scope: Transactor,
) : suspend (vgx) -> Unit {

    override suspend fun invoke(coroutineScope: vgx) {
        // The array index j is passed on as the table's position.
        for (j in updates.indices) {
            val action = updates[j]
            when (action) {
                cmo.a.ADD -> tracker.c(scope, j)
                cmo.a.REMOVE -> tracker.d(scope, j)
                cmo.a.NO_OP -> {}
            }
        }
    }
}
