/*
 * Sets loadingFlag while it waits for the next LoadingEvent.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

class LoadingStateGuard {

    val loadingFlag = mutableStateOf(false)
    val events = MutableSharedFlow<LoadingEvent>()

    suspend fun refreshAndWait(): LoadingEvent {
        loadingFlag.value = true
        // finally clears the flag even when the wait is cancelled. events has no replay, so only
        // events emitted after the subscription starts are seen.
        val event = try { events.first() } finally { loadingFlag.value = false }
        return event
    }
}
