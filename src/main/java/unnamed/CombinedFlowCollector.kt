/*
 * Exposes several RingSwitcherState flows as one flow of lists holding each source's latest state.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombinedFlowCollector(
    val flows: Array<Flow<RingSwitcherState>>
) : Flow<List<RingSwitcherState>> {

    override suspend fun collect(collector: FlowCollector<List<RingSwitcherState>>) {
        // Emits nothing until every flow has emitted once, and list order matches the array.
        combine(*flows) { ringSwitcherStates ->
            ringSwitcherStates.toList()
        }.collect(collector)
    }
}
