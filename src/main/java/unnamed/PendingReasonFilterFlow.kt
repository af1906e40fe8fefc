package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on a set only when it holds entries that are not among the given reasons.
class PendingReasonFilterFlow(private val upstream: Flow<Set<String>>, private val reasons: Set<String>) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(object : FlowCollector<Set<String>> {
            override suspend fun emit(value: Set<String>) {
                val remaining = value - reasons
                // Emits the whole set, listed reasons included; an empty set, or one holding only
                // listed reasons, is dropped.
                if (remaining.isNotEmpty()) collector.emit(value)
            }
        })
    }
}
