/*
 * Asks the tracker for its table set inside an immediate transaction on the given scope; a closed
 * scope gives an empty set without opening a transaction.
 */
package unnamed

import android.database.SQLException
import kotlinx.coroutines.CoroutineScope

class InvalidatedTableCollector(
    val tracker: ObserverFlow,
) {
    suspend operator fun invoke(scope: CoroutineScope): Set<String> {
        if (scope.isClosed()) {
            return emptySet()
        }
        return try {
            scope.withTransaction(CoroutineScope.Mode.IMMEDIATE) { transaction: ActiveTransaction ->
                tracker.observeTables(transaction)
            }
        } catch (e: SQLException) {
            // An SQLException from the transaction is swallowed and also reported as no tables.
            emptySet()
        }
    }
}
