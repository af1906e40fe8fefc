package unnamed

import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the completion of the future without blocking a thread.
 */
internal object FutureAwaiter {
    suspend fun <T> awaitFuture(future: ddt<T>): T {
        try {
            // If the future is already done, extracts its result or exception.
            if (future.isDone) {
                return FutureHelper.getDone(future) // May still throw if failed.
            }
        } catch (e: ExecutionException) {
            // The future has already failed, extracts its original cause.
            val cause = e.cause!!
            throw cause
        }

        // A future that is not yet done resumes the coroutine through FutureContinuation.
        return suspendCancellableCoroutine { continuation ->
            future.d(
                FutureContinuation(continuation, future), DirectExecutor
            )
            // Cancelling the coroutine hands the future to FutureCancelHandler.
            continuation.invokeOnCancellation(FutureCancelHandler(future))
        }
    }
}
