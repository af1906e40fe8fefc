/*
 * Computes frame timing under the lock, then dispatches the tick asynchronously.
 */
package unnamed

import kotlinx.coroutines.launch

internal fun FrameTicker.onTick() {
    val now = nanoTime()
    var elapsed = 0L
    var interval = 0L
    synchronized(lock) {
        elapsed = now - lastFrameNanos
        // Frame interval in nanoseconds
        interval = 1000000000L / framesPerSecond
    }
    scope.launch { dispatchTick(elapsed, interval, now) }
}
