/*
 * Forwards each element received from the channel into the flow collector until the channel has no
 * more elements. When cancelOnExit is set, it cancels the channel however the loop ends, passing
 * along any failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ThrowingCollector

suspend fun <T> emitAll(collector: FlowCollector<T>, channel: ReceiveChannel<T>, cancelOnExit: Boolean) {
    // A collector that has already failed rethrows its error before anything is received
    if (collector is ThrowingCollector) throw collector.e
    var cause: Throwable? = null
    try {

        val iterator = channel.iterator()

        while (true) {
            val hasNext = iterator.hasNext()


            if (hasNext) {
                val element = iterator.next()

                collector.emit(element)
            } else {
                return
            }
        }

    } catch (x2: Throwable) {
        // The cause is recorded so that finally cancels the channel with this same error instead
        // of a plain cancellation.
        cause = x2
        throw x2
    } finally {
        if (cancelOnExit) {
            if (cause == null) channel.cancel(null) else channel.cancelConsumed(cause)
        }
    }

}
