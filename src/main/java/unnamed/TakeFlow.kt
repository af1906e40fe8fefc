/*
 * Wraps an upstream flow so each collection gets at most count values; take requires count to be
 * positive.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.take

class TakeFlow<T>(private val upstream: Flow<T>, private val count: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.take(count).collect(collector)
    }
}
