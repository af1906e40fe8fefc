/*
 * Compares each table's count in b with the tracked flag in c. Each table whose state flipped is
 * turned into an ADD or REMOVE entry and handed to NotifyObserversCoroutine.
 */
package unnamed

import kotlin.concurrent.withLock
import androidx.room.Transactor

/**
 * Applies the pending trigger changes of the observed tables in an immediate transaction,
 * unless the connection is already inside a transaction.
 */
internal class SyncTriggersCoroutine(
    private val tracker: TriggerBasedInvalidationTracker,
) : suspend (Transactor) -> Unit {

    override suspend fun invoke(scope: Transactor) {
        if (scope.d()) return

        val state = tracker.h

        // Lock e is held for the whole sync, so concurrent syncs run one after another.
        state.e.withLock {
            // f marks a sync in progress; the finally block clears it even if the transaction
            // throws.
            state.f = true

            val updates =
                state.a.withLock {
                    // d is a pending-changes flag; it is cleared under lock a before the scan.
                    if (state.d) {
                        state.d = false
                        val results = Array(state.b.size) { cmo.a.NO_OP }
                        var hasChanges = false

                        for (i in 0 until state.b.size) {
                            // For example, b[i]=2 with c[i]=false gives ADD and sets c[i] true,
                            // while b[i]=0 with c[i]=true gives REMOVE.
                            val isReady = state.b[i] > 0L
                            if (isReady != state.c[i]) {
                                state.c[i] = isReady
                                results[i] = if (isReady) cmo.a.ADD else cmo.a.REMOVE
                                hasChanges = true
                            } else {
                                results[i] = cmo.a.NO_OP
                            }
                        }

                        // When nothing flipped, null skips the transaction entirely.
                        if (hasChanges) results else null
                    } else {
                        null
                    }
                }

            try {
                if (!updates.isNullOrEmpty()) {
                    scope.a(Transactor.SQLiteTransactionType.IMMEDIATE, NotifyObserversCoroutine(updates, tracker, scope))
                }
            } finally {
                state.f = false
            }
        }
    }
}
