/*
 * Wraps a string flow as a cold Boolean flow. Each collect re-collects upstream through a nested
 * collector that maps every value as it passes.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether each upstream value starts with the "pushTooLarge:" prefix.
 */
class OversizedFlow(private val upstream: Flow<String?>) : Flow<Boolean> {
    class OverscalarCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            // A null value gives false, since null == true is false.
            collector.emit(value?.startsWith("pushTooLarge:") == true)
        }
    }

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(OverscalarCollector(collector))
    }
}
