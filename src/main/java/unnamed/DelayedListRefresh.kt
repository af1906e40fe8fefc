/*
 * Waits the given milliseconds, then tries to emit Unit on the repository's refresh signal.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedListRefresh(
    private val delayMillis: Long,
    private val repository: PushStatusCenterRepository,
) {

    suspend fun run() {
        delay(delayMillis)
        val event = repository.refreshSignal
        event.tryEmit(Unit)
    }
}
