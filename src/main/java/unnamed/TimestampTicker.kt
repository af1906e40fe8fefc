/*
 * Sets a Compose timestamp state to the current time every 5 seconds until its coroutine is
 * cancelled.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class TimestampTicker(private val timestamp: MutableState<Long>) {
    suspend fun tick() {
        delay(5000)
        while (true){
            timestamp.value = System.currentTimeMillis()
            delay(5000)
        }
    }
}
