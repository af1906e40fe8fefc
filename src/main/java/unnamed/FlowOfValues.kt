/*
 * Flow that emits each array element, nulls included, in order.
 */
package unnamed

class FlowOfValues(val values: Array<out Any?>) : CollectableFlow<Any?> {
    override suspend fun collect(collector: Emitter<Any?>) {
        for (value in values) {
            collector.emit(value)
        }
    }
}
