/*
 * Runs a caller's suspending producer block against the flow's ProducerScope, then fails if the
 * block returned while the channel was still open for sending. Operators that change context,
 * capacity or overflow handling rebuild the flow through create with the same block.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
class ChannelCallbackFlow<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: ProducerScope<T>) {
        scope.block()
        // The block has to end in awaitClose, which leaves the channel closed
        if (scope.isClosedForSend) return

        // Reached only when the block returned without closing the channel, such as when it has no
        // final awaitClose.
        throw IllegalStateException(
            "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                    "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                    "See callbackFlow API documentation for the details."
        )
    }

    /**
     * Each fused copy keeps the original block, so every collection runs the same producer.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> {
        return ChannelCallbackFlow(block, context, capacity, onBufferOverflow)
    }
}
