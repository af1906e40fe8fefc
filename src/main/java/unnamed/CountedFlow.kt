/*
 * Collects the wrapped flow through DropFlow with a new counter on each collect call, so counts
 * never carry over between collections.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CountedFlow<T>(private val delegate: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val count = Ref.IntRef()
        delegate.collect(DropFlow(count, collector))
    }
}
