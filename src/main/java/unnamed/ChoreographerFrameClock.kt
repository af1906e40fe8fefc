/*
 * Implements Compose's frame clock on a Choreographer: each withFrameNanos call suspends until the
 * next frame, runs the block with the frame time and resumes with its result. When the dispatcher
 * shares this choreographer, the callback is queued in dispatcher.g under the dispatcher.e lock;
 * otherwise it is posted directly.
 */
package unnamed

import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.suspendCancellableCoroutine

class ChoreographerFrameClock2 (
    val choreographer: Choreographer,
    val dispatcher: jp0,
) : MonotonicFrameClock {

    override suspend fun <R> withFrameNanos(
        onFrameNanos: (Long) -> R,
    ): R = suspendCancellableCoroutine { continuation ->
        val callback = FrameCallbackAdapter2(continuation, onFrameNanos)
        // Same choreographer as the dispatcher: join its batched frame callbacks
        if (dispatcher.c == choreographer) {
            synchronized(dispatcher.e) {
                dispatcher.g.add(callback)
                // Posts dispatcher.k only while j is unset, so repeated calls post it once.
                if (!dispatcher.j) {
                    dispatcher.j = true
                    dispatcher.c.postFrameCallback(dispatcher.k)
                }
            }
            continuation.invokeOnCancellation { synchronized(dispatcher.e) { dispatcher.g.remove (callback) } }
        } else {
            choreographer.postFrameCallback (callback)
            continuation.invokeOnCancellation { choreographer.removeFrameCallback (callback) }
        }
    }
}
