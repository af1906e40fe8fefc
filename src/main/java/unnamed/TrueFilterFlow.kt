/*
 * Wraps a Boolean flow and passes on only its false values, dropping every true. Each collect call
 * collects the source once through FilteringCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrueFilterFlow(private val source: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(FilteringCollector<Boolean>(collector))
    }

    class FilteringCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            // 仅当传入的 Boolean 值为 false 时才转发，否则忽略
            if (!value) {
                collector.emit(value)
            }
        }
    }

}
