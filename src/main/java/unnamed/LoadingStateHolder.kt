/*
 * Exposes a Compose loading flag that stays true while a caller waits on the channel for a result,
 * which may be null.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.channels.Channel

class LoadingStateHolder {
    val loading = mutableStateOf(false)
    val results = Channel<AppStore?>()

    suspend fun awaitResult(): AppStore? {
        loading.value = true
        // finally clears the flag even if receive throws or the coroutine is cancelled.
        val result = try { results.receive() } finally { loading.value = false }
        return result
    }
}
