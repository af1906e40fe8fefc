/*
 * Turns each upstream Boolean into the fixed string "foreground_released", one output per input.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForegroundReleasedMapFlow(private val upstream: Flow<Boolean>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // True and false both emit this same string.
                collector.emit("foreground_released")
            }
        })
    }
}
