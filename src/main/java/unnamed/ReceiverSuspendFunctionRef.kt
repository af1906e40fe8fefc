/*
 * A suspend-style function object that runs NetworkFetcher.fetch on its bound fetcher with the
 * caller's continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

internal class ReceiverSuspendFunctionRef(
    private val receiver: NetworkFetcher,
) : Function1<Continuation<Any?>, Any?> {
    override fun invoke(continuation: Continuation<Any?>): Any? {
        return NetworkFetcher.fetch(receiver, continuation)
    }
}
