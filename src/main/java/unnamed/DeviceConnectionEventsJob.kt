/*
 * Returns recent connection events for one device under the store's mutex, loading the current
 * user's history first, and returns an empty list when there is no normalized user id.
 */
package unnamed

import kotlinx.coroutines.sync.withLock

class DeviceConnectionEventsJob(
    private val store: DeviceConnectionHistoryStore,
    private val deviceId: String
) {
    suspend operator fun invoke(): List<DeviceConnectionEvent> {
        return store.mutex.withLock {
            val uid = normalizeUserId(store.currentUserFlow?.value)
            if (uid == null) {
                emptyList()
            } else {
                store.loadHistoryForUser(uid)
                store.history.recentEvents(store.nowMillis(), deviceId)
            }
        }
    }
}
