/*
 * Merges several flows into one channel-backed flow. Each source flow is collected in its own
 * coroutine launched in the producer scope. All of them emit through a single ChannelSink wrapping
 * that scope, so items interleave in the order they arrive.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class ChannelMergeFlow<T>(
    private val flows: Iterable<Flow<T>>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        ChannelMergeFlow(flows, context, capacity, onBufferOverflow)

    /**
     * Returns right after launching, but produce keeps the channel open until every launched child
     * completes. An empty iterable therefore closes the channel at once.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) {
        val collector = ChannelSink(scope)
        flows.forEach { flow ->
            scope.launch { flow.collect(collector) }
        }
    }

    /**
     * Runs collectTo inside a producer built with this flow's context, capacity and overflow
     * policy.
     */
    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> =
        scope.produce(context, capacity, onBufferOverflow) {
            collectTo(this)
        }
}
