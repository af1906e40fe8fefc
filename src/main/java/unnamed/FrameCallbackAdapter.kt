/*
 * Bridges a Choreographer frame callback to a coroutine continuation.
 */
package unnamed

import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation

class FrameCallbackAdapter2<R>(
    private val continuation: CancellableContinuation<R>,
    private val block: (Long) -> R,
) : Choreographer.FrameCallback {
    override fun doFrame (frameTimeNanos: Long) {
        // If the block throws, the continuation is resumed with that exception.
        continuation.resumeWith (runCatching { block (frameTimeNanos) })
    }
}
