/*
 * Writes the wall-clock time into the state every five seconds, starting after the first delay,
 * until the coroutine is cancelled.
 */
package unnamed

import kotlinx.coroutines.delay

import androidx.compose.runtime.MutableState

private suspend fun AudioPlaybackTickerCoroutine(timeState: MutableState<Long>) {
    while (true) {
        delay(5000L)
        val now = System.currentTimeMillis()
        timeState.value = now
    }
}
