/*
 * Frame clock that forwards every frame request to an upstream clock. When the gate is not paused,
 * a caller is first suspended and its continuation added to the gate's waiter list, continuing
 * only once that continuation is resumed elsewhere; when paused, it goes straight upstream.
 */
package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class PausableFrameClock(
    private val upstreamClock: MonotonicFrameClock,
) : MonotonicFrameClock {
    private val frameWaiters: PauseGate = PauseGate()

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        val paused = synchronized(frameWaiters.lock) { frameWaiters.paused }
        if (!paused) {
            suspendCancellableCoroutine<Unit> { continuation: CancellableContinuation<Unit> ->
                synchronized(frameWaiters.lock) {
                    frameWaiters.waiters.add(continuation)
                }
                // Removing the continuation on cancellation keeps a cancelled caller out of the
                // waiter list.
                continuation.invokeOnCancellation {
                    synchronized(frameWaiters.lock) {
                        frameWaiters.waiters.remove(continuation)
                    }
                }
            }
        }
        return upstreamClock.withFrameNanos(onFrame)
    }
}
