package unnamed

import androidx.compose.runtime.MutableState

private suspend fun AudioPlaybackTickerCoroutine(timeState: MutableState<Long>) {
    while (true) {
        // Publishes wall-clock time every 5 s until the coroutine is cancelled.
        delayFor(5000L)
        val now = System.currentTimeMillis()
        timeState.value = now
    }
}
