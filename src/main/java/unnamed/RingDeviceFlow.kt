/*
 * For a map of ring devices, builds one flow that combines each holder's id, connected and
 * reconnect flows, and forwards it to the collector.
 */
package unnamed

class RingDeviceFlow : SuspendFunction<Emitter<Any?>> {
    override suspend fun invoke(collector: Emitter<Any?>, devices: Map<String, RingClientHolder>) {
        // An empty map uses FlowOfList(EmptyParams) instead of combining zero flows.
        val sourceFlow = if (devices.isEmpty()) {
            FlowOfList(EmptyParams)
        } else {
            val flows = ArrayList<CollectableFlow<Any?>>(devices.size)
            for ((key, holder) in devices) {
                val idFlow = holder.idFlow
                val connectedFlow = holder.connectedFlow
                val reconnectFlow = holder.reconnectFlow
                val deviceKey = key
                // Each device adds one combined flow, tagged with its key through
                // ReconnectStatesLambda.
                flows.add(combineStates(idFlow, connectedFlow, reconnectFlow, ReconnectStatesLambda(deviceKey)))
            }
            val flowArray = flows.toTypedArray()
            CombinedReconnectFlow(flowArray)
        }
        collectTo(collector, sourceFlow)
    }
}
