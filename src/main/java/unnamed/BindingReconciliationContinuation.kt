/*
 * Reconciles one user's cached ring devices with server binding items and locally synced devices,
 * then saves the result. After checking that the user is still active and signed in, it builds the
 * set of serials to keep, rewrites or drops each cached device, and appends unseen bindings. It
 * then fills the caller's refs with the merged list and the dropped devices, and stores the merged
 * list as JSON under that user's key.
 */
package unnamed

import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

internal fun RingPreferences.reconcileCachedDevices(
    owner: RingDeviceManagerHolder,
    sn: String,
    mergedDevices: Ref.ObjectRef<List<CachedRingDevice>>,
    syncedDevices: List<CachedRingDevice>,
    bindings: List<DeviceBindingItem>,
    knownSns: Set<String>,
    removedDevices: Ref.ObjectRef<List<CachedRingDevice>>
) {
    // Only reconcile while the same user is still active and signed in.
    if (owner.activeUser.value != sn) return
    // The trimmed session uid must also equal sn, so a null uid exits here.
    val uid = UserSessionManager.getInstance(owner.appContext).uid()
    if (uid?.trim() != sn) return

    val cachedDevices = readCachedRingDevices(this, sn)
    // These are the serials of holders that shouldKeepBinding accepts from their status, mode,
    // active flag and tracking state; keys that normalize to null are dropped.
    val activeSns = owner.holders.value
        .filter { (_, holder) ->
            val status = holder.status.flow.value
            val active = holder.active.flow.value
            val tracked = owner.isDeviceTracked(holder.deviceId)
            shouldKeepBinding(status, holder.mode.flow.value, active, tracked)
        }
        .keys
        .mapNotNull { normalizeDeviceBindingSn(it) }
    // keptSns shields synced devices that have no binding from removal.
    val keptSns = knownSns + activeSns

    // If two bindings normalize to the same serial, associateBy keeps the last one.
    val bindingsBySn = bindings.associateBy { normalizeDeviceBindingSn(it.sn) }

    val updatedDevices = cachedDevices.mapNotNull { device ->
        val deviceSn = normalizeDeviceBindingSn(device.mac)
        val binding = bindingsBySn[deviceSn]
        // This compares whole devices with equals, not just their serials.
        val synced = syncedDevices.any { it == device }
        if (binding == null) {
            // A synced device with no binding is removed unless its serial is kept, and otherwise
            // loses its pending name; an unsynced device stays unchanged.
            when {
                synced && deviceSn !in keptSns -> null
                synced -> device.copy(pendingName = null)
                else -> device
            }
        } else if (synced && device.pendingName == null) {
            // A bound, synced device with no pending rename takes the binding's display name, and
            // keeps its old values when meta or the name is null.
            device.copy(
                name = binding.meta?.displayName ?: device.name,
                displayName = binding.meta?.displayName ?: device.displayName
            )
        } else {
            device
        }
    }

    val merged = ArrayList(updatedDevices)
    // Bindings whose serial already appears in merged or in syncedDevices are not added again.
    for (binding in bindings) {
        val bindingSn = normalizeDeviceBindingSn(binding.sn) ?: continue
        if (merged.any { normalizeDeviceBindingSn(it.mac) == bindingSn }) continue
        if (syncedDevices.any { normalizeDeviceBindingSn(it.mac) == bindingSn }) continue
        // Only bare 12-digit hex serials are turned into MAC-style entries.
        if (Pattern.compile("[0-9A-F]{12}").matcher(bindingSn).matches()) {
            // For example, serial AABBCCDDEEFF becomes mac AA:BB:CC:DD:EE:FF, with an empty name
            // when there is no display name.
            merged.add(
                CachedRingDevice(
                    mac = bindingSn.chunked(2).joinToString(":"),
                    name = binding.meta?.displayName ?: "",
                    displayName = binding.meta?.displayName
                )
            )
        }
    }
    mergedDevices.element = merged

    // Removed devices are cached entries whose mac matches no merged entry under
    // matchesDeviceBindingSn.
    removedDevices.element = cachedDevices.filter { device ->
        mergedDevices.element.none { matchesDeviceBindingSn(device.mac, it.mac) }
    }
    set(cachedRingDevicesKey(sn), ApiRequests.gson.toJson(mergedDevices.element))
}
