package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

class DeviceConnectionHistoryJob(
    private val store: DeviceConnectionHistoryStore,
) {
    // Each signal waits briefly, then writes pending changes under the store's lock.
    suspend fun run() {
        for (ignored in store.channel) {
            delay(2_000)
            store.mutex.withLock {
                // The dirty check under the lock skips the write when nothing has changed.
                if (store.dirty) {
                    store.flush()
                }
            }
        }
    }
}
