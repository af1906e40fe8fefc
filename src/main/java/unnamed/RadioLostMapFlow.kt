/*
 * Turns each upstream Boolean into the fixed string "radio_lost", so every input, whether true or
 * false, gives one output.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RadioLostMapFlow(private val upstream: Flow<Boolean>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                collector.emit("radio_lost")
            }
        })
    }
}
