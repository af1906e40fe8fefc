/*
 * Waits for the next value on the channel while a child coroutine keeps requesting frames. Once
 * receive returns or throws, the finally block cancels that frame loop.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

suspend fun <T> BusyReceiveCoroutine(scopeEvents: Channel<T>): T =
    coroutineScope {
        val pump = launch {
            while (coroutineContext.isActive) {
                withFrameNanos { }
            }
        }
        try {
            scopeEvents.receive()
        } finally {
            pump.cancel()
        }
    }
