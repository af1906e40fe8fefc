/*
 * Wraps a string flow so collectors receive only values equal to targetValue; each collect call
 * collects upstream anew through a filtering collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringFilteredFlow(upstream: Flow<String>, val targetValue: String) : Flow<String> {
    val upstream: Flow<String> = upstream

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(StringFilteredCollector(collector, targetValue))
    }

    // Passes on only the values equal to targetValue
    class StringFilteredCollector<T : String?>(val downstream: FlowCollector<T>, val targetValue: String) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Null values never match, because targetValue is non-null.
            if (value == targetValue) {
                downstream.emit(value)
            }
        }
    }
}
