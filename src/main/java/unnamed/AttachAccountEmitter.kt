/*
 * For each emitted account value, loads that account's device history while holding the store's
 * mutex, so the load never overlaps other code holding the same lock.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

class AttachAccountEmitter(
    private val store: DeviceConnectionHistoryStore,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        store.mutex.withLock {
            store.loadHistoryForUser(DeviceHistoryKeys.forAccount(value))
        }
    }
}
