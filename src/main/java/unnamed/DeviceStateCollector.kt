/*
 * Passes each collected device event to the binder's book event handler.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class DeviceStateCollector(private val binder: CardBinder) : FlowCollector<CardDeviceEvent> {
    override suspend fun emit(value: CardDeviceEvent) {
        binder.handleBookEvent(value)
    }
}
