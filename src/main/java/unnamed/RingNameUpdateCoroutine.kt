/*
 * Preferences edit step that renames stored devices. In the list kept under deviceId, each device
 * whose mac matches oldName, ignoring case, gets newName in all three name fields and a fresh
 * random revision.
 */
package unnamed

import java.util.UUID

class RingNameUpdateCoroutine(private val deviceId: String, private val oldName: String, private val newName: String) {

    operator fun invoke(editor: MutablePreferences) {
        val existing = ConnectedDevices.loadDeviceList(editor, deviceId)
        val updated = existing.map { device ->
            if (device.mac.equals(oldName, ignoreCase = true)) {
                device.copy(
                    name = newName,
                    displayName = newName,
                    pendingName = newName,
                    revision = UUID.randomUUID().toString()
                )
            } else {
                device
            }
        }
        // Every match gets a new revision, so the list is written back only when at least one
        // device matched.
        if (updated != existing) {
            val json = ApiRequests.toJson(updated)
            editor.set(ConnectedDevices.deviceMacKey(deviceId), json)
        }
    }
}
