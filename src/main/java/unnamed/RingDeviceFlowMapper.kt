/*
 * Turns the source flow into device lists by wrapping each downstream collector in a
 * RingDeviceFlowCollector, so every collect call collects the source again.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RingDeviceFlowMapper(
    private val source: Flow<*>,
    private val deviceId: String,
) : Flow<List<CachedRingDevice>> {
    override suspend fun collect(collector: FlowCollector<List<CachedRingDevice>>) {
        val delegating = RingDeviceFlowCollector<Any?>(collector, deviceId)
        source.collect(delegating)
    }
}
