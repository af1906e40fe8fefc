/*
 * Ten seconds after starting, drops a still-pending double-click start on the owner by clearing
 * its doubleClickPending flag and logging a timeout; if the flag is already clear, it does
 * nothing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PcmTimeoutCoroutine(
    private val owner: RingAudioGestureProcessor
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(10000L)
        if (!owner.doubleClickPending) {
            return
        }
        owner.doubleClickPending = false
        logMessage(
            "RingAudioGestureProcessor double-click start timed out waiting for first PCM after 10000ms",
            "OnPrireLia"
        )
    }
}
