package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that match one of the given reasons, ignoring case.
class WakeReasonFilterFlow(private val upstream: Flow<String>, private val reasons: List<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(object : FlowCollector<String> {
            override suspend fun emit(value: String) {
                // Emits the incoming value, not the matched reason, so its casing is kept; empty
                // reasons drop everything.
                if (reasons.any { it.equals(value, ignoreCase = true) }) collector.emit(value)
            }
        })
    }
}
