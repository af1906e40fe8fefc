/*
 * Switches the clock to its interactive frame source and parks the caller as the pending frame
 * until the stored continuation is resumed. Cancellation restores the default source and clears
 * the pending frame under the same lock.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun startInteractive(clock: FrameClock) {
    clock.onStartInteractive()
    suspendCancellableCoroutine { continuation ->
        synchronized(clock.lock) {
            clock.frameSource = clock.interactiveSource
            clock.pendingFrame = continuation
        }
        continuation.invokeOnCancellation {
            synchronized(clock.lock) {
                clock.frameSource = clock.defaultSource
                clock.pendingFrame = null
            }
        }
    }
}
