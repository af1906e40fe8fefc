package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

/**
 * Produces the channel of [flow] in a new scope and emits all of its elements to [collector].
 */
@OptIn(InternalCoroutinesApi::class)
suspend fun <T> collectChannelFlow(
    flow: ChannelFlow<T>,
    collector: FlowCollector<T>,
) {
    // coroutineScope returns only once the producer and the emit loop both finish; a failure in
    // either cancels both.
    coroutineScope {
        val channel = flow.produceImpl(this)
        collector.emitAll(channel)
    }
}
