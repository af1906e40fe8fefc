/*
 * For each upstream map of holder states, filters the candidate addresses down to those worth
 * reconnecting and emits them as a set, one set per upstream value.
 */
package unnamed

import com.prirelia.ring.sdk.ConnectionState

class ReconnectCandidatesFlow(
    private val upstream: StateFlowWrapper,
    private val candidates: List<String>,
    private val manager: RingDeviceManagerHolder
) : CollectableFlow<Set<String>> {

    override suspend fun collect(collector: Emitter<Set<String>>) {
        upstream.collect(ReconnectFilterCollector(collector, candidates, manager))
    }

    class ReconnectFilterCollector<T>(
        private val downstream: Emitter<Set<String>>,
        private val candidates: List<String>,
        private val manager: RingDeviceManagerHolder
    ) : Emitter<T> {
        override suspend fun emit(value: T) {
            val holders = value as Map<String, HolderState>
            val result = candidates.filter { address ->
                val holder = holders[address]
                val isActive = manager.holders.value.containsKey(address)
                // An address absent from the manager's holders is always kept. Otherwise the
                // address needs a ready, idle, not-connected holder, so a missing holder drops it.
                !isActive || holder != null && holder.isReady && !holder.isBusy && holder.state != ConnectionState.Connected
            }
            downstream.emit(result.toSet())
        }
    }
}
