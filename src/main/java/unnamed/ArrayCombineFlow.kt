/*
 * Collecting combines all the flows. Once each flow has emitted, any new value emits the latest
 * value of every flow as a list, in array order.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * 合并多个 Flow 的最新值, 以列表形式发出
 */
class ArrayCombineFlow(
    private val flows: Array<Flow<RingDeviceName>>
) : Flow<List<RingDeviceName>> {
    override suspend fun collect(collector: FlowCollector<List<RingDeviceName>>) {
        combine(*flows) { slots -> slots.asList() }.collect(collector)
    }
}
