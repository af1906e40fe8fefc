package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

// Emits the latest values of all flows as one list
class CombinedFlow(private val flows: Array<Flow<RingCandidate>>) : Flow<List<RingCandidate>> {
    /**
     * Nothing is emitted until every flow has emitted at least once.
     */
    override suspend fun collect(collector: FlowCollector<List<RingCandidate>>) =
        combine(*flows) { it.toList() }.collect(collector)
}
