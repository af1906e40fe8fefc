package unnamed

import java.util.UUID

/**
 * Gives the cached local ring devices bound to [targetSn] a new random `sn`, provided [sn] is
 * still the active value of [holder] and equals the stored uid.
 *
 * @param scope preferences being edited.
 * @param holder [RingDeviceManager] holder.
 */
private class CacheLocalReconnectIntentLambda(
    private val scope: MutablePreferences,
    private val holder: RingDeviceManager,
    private val sn: String,
    private val targetSn: String,

) {

    suspend operator fun invoke() {
        // Skip if the active user changed before this ran, so another user's device list is never
        // rewritten.
        if (holder.activeUser.value != sn) return
        val uid = ConfigManager.forContext(holder.appContext).getUid()?.trim()
        // A missing uid never equals sn, so nothing is written.
        if (uid != sn) return
        val key = ConnectedDevices.localRingDeviceListPrefsKey(sn)
        val raw = ConnectedDevices.loadDeviceList(scope, sn)
        val padded = raw.map { d ->
            if (!matchesDeviceBindingSn(d.mac, targetSn)) d else {
                // Only sn is replaced. The other fields of the device are kept.
                d.copy(
                    sn = UUID.randomUUID().toString(),
                )
            }
        }
        // The whole list is written back, including entries that did not match.
        scope[key] = ApiRequests.gson.toJson(padded)
    }
}
