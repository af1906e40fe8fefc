/*
 * Re-emits every value from the upstream manager's updates into the collector, or from
 * NoOpCollector when no manager is present.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class CardFlatMapCollector(
    private val collector: FlowCollector<Any?>,
    private val upstreamValue: CardDeviceManager?
) {

    suspend fun run() {
        val flow = upstreamValue?.updates() ?: NoOpCollector
        collector.emitAll(flow)
    }
}
