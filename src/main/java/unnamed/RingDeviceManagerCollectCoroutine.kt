/*
 * Waits until hardware access is enabled, then follows the profile's trimmed uid. When a distinct
 * non-null uid equals the current config uid, it rebinds the holder and reconnects the selected
 * device.
 */
package unnamed

import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun RingDeviceManagerCollectCoroutine(holder: RingDeviceManagerHolder) {
    val context = holder.appContext
    HardwareEntryAccess.awaitEnabled(context)
    ConfigManager.getInstance(context).profileFlow
        .let { flow -> MappedUidFlow(flow) }
        .distinctUntilChanged()
        .collect { uid ->
            if (uid != null) {
                val activeUid = ConfigManager.getInstance(context).uid?.trim()
                // A mismatched uid is skipped. Because of distinctUntilChanged, the same uid is
                // not offered again until the value changes.
                if (activeUid == uid) {
                    holder.rebindUid(uid)
                    holder.reconnectSelectedDevice()
                }
            }
        }
}
