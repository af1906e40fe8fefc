/*
 * Builds immutable device connection records, normalizing the device id through the String
 * extension and refusing to build a record without a usable id.
 */
package unnamed

import java.util.UUID

/** The device id upper-cased and trimmed; null when blank or missing. */
fun String?.toUpperOrNull(): String? = TextUtils4.toUpperOrNull(this)

data class DeviceConnectionEvent(
    val id: String,
    val atMillis: Long,
    val device: DeviceType,
    val deviceId: String,
    val kind: ConnectionKind,
    val rssi: Int?,
    val rssiSource: RssiSource?,
    val rssiAgeMillis: Long?,
    val label: String?,
    val battery: Int?,
) {
    companion object {
        fun create(
            atMillis: Long,
            device: DeviceType,
            deviceId: String?,
            kind: ConnectionKind,
            rssi: Int? = null,
            rssiSource: RssiSource? = null,
            label: String?,
            battery: Int? = null,
        ): DeviceConnectionEvent? {
            // A null normalized id makes create return null, so no event ever carries a missing
            // deviceId.
            val stableId = deviceId.toUpperOrNull() ?: return null
            return DeviceConnectionEvent(
                id = UUID.randomUUID().toString(),
                atMillis = atMillis,
                device = device,
                deviceId = stableId,
                kind = kind,
                rssi = rssi,
                rssiSource = rssiSource,
                rssiAgeMillis = null,
                label = label,
                battery = battery,
            )
        }
    }
}
