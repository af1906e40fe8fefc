/*
 * Turns each string from the filtered source into a Unit signal, keeping emission count and order
 * but dropping the value.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CloseRequestsFlow(
    private val source: StringFilteredFlow
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(object : FlowCollector<String> {
            override suspend fun emit(value: String) {
                collector.emit(Unit)
            }
        })
    }
}
