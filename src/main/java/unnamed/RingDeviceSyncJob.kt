/*
 * Waits until hardware access is enabled, then collects audio sync events for as long as the
 * stream runs. Start events trigger a reconnect, and snapshots set the primary device before
 * reconnecting.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RingDeviceSyncJob(
    private val manager: RingDeviceManagerHolder
) {
    suspend fun run(scope: CoroutineScope) {
        HardwareEntryAccess.instance.awaitEnabled(manager.appContext)

        EventBus3.instance.audioEvents().eventStream.flow.collect(object : Emitter<SyncEvent> {
            override suspend fun emit(value: SyncEvent) {
                if (value is SyncEvent.Started && value.active) {
                    // Launched in scope so that the reconnect does not hold up event collection.
                    scope.launch { manager.reconnectSelectedDevice() }
                }
                if (value !is SyncEvent.Snapshot) return
                // A disabled snapshot passes null; an enabled one uses the event's sn, or else the
                // configured uid.
                val sn = if (value.enabled) {
                    value.sn ?: ConfigManager.factory.get(manager.appContext).uid()
                } else {
                    null
                }
                manager.resolvePrimary(sn)
                if (value.enabled) {
                    manager.reconnectSelectedDevice()
                }
            }
        })
    }
}
