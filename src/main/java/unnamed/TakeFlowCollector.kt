/*
 * Forwards values to collector while counting them in the shared consumed ref. With count 2, the
 * first value is forwarded and the second goes to emitLastValue with ownershipMarker.
 */
package unnamed

import kotlin.jvm.internal.Ref

class TakeFlowCollector<T>(
    val consumed: Ref.IntRef,
    val count: Int,
    val collector: FlowCollector3<T>,
    val ownershipMarker: Any,
) : FlowCollector3<T> {
    override suspend fun emit(value: T) {
        // The increment happens before the comparison, so the count-th value itself takes the
        // last-value path.
        if (++consumed.element >= count) {
            // The last allowed value ends the collection
            emitLastValue(collector, value, ownershipMarker)
            return
        }
        collector.emit(value)
    }
}
