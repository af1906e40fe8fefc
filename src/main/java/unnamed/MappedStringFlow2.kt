/*
 * Emits the fixed string "radio_ready" once for each value the source flow emits, ignoring the
 * value itself.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedStringFlow2(private val source: BooleanTrueFilterFlow) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect { collector.emit("radio_ready") }
    }
}
