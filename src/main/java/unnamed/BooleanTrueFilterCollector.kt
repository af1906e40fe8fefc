/*
 * Forwards only true values downstream; false emissions are dropped and never reach the downstream
 * collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanTrueFilterCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
