/*
 * For each channel signal, clears the pending flag, checks under the global lock for observer
 * changes, and sends apply notifications if any.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

class GlobalSnapshotWatcher(
    private val manager: Channel<Unit>,
) {
    suspend fun run() {
        // Returns only when the channel closes.
        manager.consumeEach {
            GlobalSnapshotFlags.pending.set(false)
            val hasChanges = synchronized(GlobalSnapshotState.lock) {
                val observer = GlobalSnapshotState.globalObserverHolder.observer
                observer != null && observer.hasPendingChanges()
            }
            if (hasChanges) {
                // Sent after the lock is released.
                GlobalSnapshotState.sendApplyNotifications()
            }
        }
    }
}
