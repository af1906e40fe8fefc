/*
 * Runnable that passes the result of a ListenableFuture to a CancellableContinuation3: a cancelled
 * future cancels it, and a value or a failure resumes it.
 */
package unnamed

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException

internal class FutureContinuation<T>(
    private val continuation: CancellableContinuation3<T>,
    private val future: ListenableFuture<T>
) : Runnable {
    override fun run() {
        if (future.isCancelled) {
            continuation.cancel(null)
        } else {
            try {
                continuation.resumeWith(Result.success(FutureUtils.getUninterruptibly(future)))
            } catch (e: ExecutionException) {
                // Only the wrapped cause is passed on, not the ExecutionException; a null cause
                // throws NullPointerException here.
                val cause = e.cause!!
                continuation.resumeWith(Result.failure(cause))
            }
        }
    }
}
