/*
 * Waits one second, then starts the given player controller.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedDismiss(private val playerControl: PlayerController) {
    suspend fun run() {
        delay(1000L)
        playerControl.start()
    }
}
