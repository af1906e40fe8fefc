/*
 * Collects the sets that pass the pending-reason filter and emits each one as a "new_pending:"
 * string that lists only the entries outside the given reasons.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewPendingMapFlow(private val upstream: PendingReasonFilterFlow, private val reasons: Set<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(object : FlowCollector<Set<String>> {
            override suspend fun emit(value: Set<String>) {
                // For example, value {a, b} minus reasons {a} leaves {b}, which gives
                // "new_pending:[b]".
                val remaining = value - reasons
                collector.emit("new_pending:" + remaining.toString())
            }
        })
    }
}
