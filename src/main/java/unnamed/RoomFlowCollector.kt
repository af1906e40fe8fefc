package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.room.RoomDatabase

class RoomFlowCollector(
    private val flow: Flow<Any?>,
    private val database: RoomDatabase,
    private val callback: Function1,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(RoomFlowMapCollector(collector, database, callback))
    }

    class RoomFlowMapCollector(
        private val collector: FlowCollector<Any?>,
        private val database: RoomDatabase,
        private val callback: Function1,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // The changed-table set is only cast, never read; every upstream emission triggers a
            // fresh qsd.d result downstream.
            val tables = value as Set<*>
            collector.emit(qsd.d(callback, database, true, false))
        }
    }
}
