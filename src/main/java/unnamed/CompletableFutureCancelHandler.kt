/*
 * Relays how a job finished to the wrapped deferred future. Cancellation cancels it, another error
 * fails it with its cause (or the error itself), and normal completion requires the future to be
 * done already.
 */
package unnamed

import java.util.concurrent.CancellationException

internal class CompletableFutureCancelHandler(
    private val future: DeferredListenableFuture<Any?>,
) : Function1<Throwable?, Unit> {
    override fun invoke(t: Throwable?) {
        val deferred = future.deferred
        if (t != null) {
            if (t is CancellationException) {
                deferred.cancel(true)
            } else {
                deferred.setException(t.cause ?: t)
            }
        } else {
            require(deferred.isDone())
        }
    }
}
