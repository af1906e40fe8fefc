/*
 * Keeps the time state current by writing wall-clock milliseconds every five seconds until the
 * coroutine is cancelled.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class TimeRefreshLoop(private val timeState: MutableState<Long>) {
    suspend fun run() {
        delay(5000L)

        while (true) {
            timeState.value = System.currentTimeMillis()
            delay(5000L)
        }
    }
}
