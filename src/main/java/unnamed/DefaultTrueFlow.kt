/*
 * Adapts a flow of nullable Booleans into a flow of Booleans by wrapping whatever collector it is
 * given.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the upstream values, with null replaced by true.
class DefaultTrueFlow(private val upstream: Flow<Boolean?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call runs the upstream again, and every value passes through a fresh
        // wrapper.
        upstream.collect(DefaultTrueCollector(collector))
    }

    class DefaultTrueCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            collector.emit(value ?: true)
        }
    }
}
