/*
 * Adapts a StateFlow of CardDevice into a Flow of CardBook?. Each collection subscribes upstream
 * and converts every emitted device with the store's defaultContext, so the flow never completes
 * normally.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class MappingFlow(
    val upstream: StateFlow<CardDevice>,
    val mapper: DeviceStore,
) : Flow<CardBook?> {
    override suspend fun collect(collector: FlowCollector<CardBook?>) {
        upstream.collect(MappingCollector(collector, mapper))
    }

    class MappingCollector(
        val collector: FlowCollector<CardBook?>,
        val mapper: DeviceStore,
    ) : FlowCollector<CardDevice> {
        override suspend fun emit(value: CardDevice) {
            // defaultContext is read again on each emission, not once per collection.
            val mapped = value.toCardBook(mapper.defaultContext)
            collector.emit(mapped)
        }
    }
}
