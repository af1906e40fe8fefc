/*
 * Re-runs a Room read each time an upstream change flow emits and passes the fresh result
 * downstream. The outer flow only wraps the downstream collector in the inner mapping collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

class RoomFlowCollector(
    private val flow: Flow<Any?>,
    private val database: RoomDatabase,
    private val callback: (SQLiteConnection) -> Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(RoomFlowMapCollector(collector, database, callback))
    }

    class RoomFlowMapCollector(
        private val collector: FlowCollector<Any?>,
        private val database: RoomDatabase,
        private val callback: (SQLiteConnection) -> Any?,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // The changed-table set is only cast, never read; every upstream emission triggers a
            // fresh read of the callback downstream.
            val tables = value as Set<*>
            // The callback runs as a read-only, non-transactional operation, and any exception it
            // throws propagates out of emit and ends collection.
            collector.emit(performSuspending(database, true, false, callback))
        }
    }
}
