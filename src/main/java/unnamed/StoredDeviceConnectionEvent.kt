/*
 * Holds a device connection event in its Gson form, with short JSON keys and every field nullable,
 * and converts it into a DeviceConnectionEvent. Conversion drops the record unless its required
 * fields are present and recognized.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class StoredDeviceConnectionEvent(
    @SerializedName("id") val id: String? = null,
    @SerializedName("at") val atMillis: Long? = null,
    @SerializedName("dev") val device: String? = null,
    @SerializedName("mac") val deviceId: String? = null,
    @SerializedName("kind") val kind: String? = null,
    @SerializedName("rssi") val rssi: Int? = null,
    @SerializedName("src") val rssiSource: String? = null,
    @SerializedName("age") val rssiAgeMillis: Long? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("battery") val battery: Int? = null,
) {
    /**
     * Returns null when deviceId.toUpperOrNull() gives null, id is null or blank, atMillis is
     * missing, or device or kind matches no enum constant name exactly.
     */
    fun toConnectionEvent(): DeviceConnectionEvent? {
        val normalizedDeviceId = deviceId.toUpperOrNull() ?: return null
        val normalizedEventId = id?.takeIf { it.isNotBlank() } ?: return null
        val normalizedAt = atMillis ?: return null
        val deviceType = DeviceType.entries.firstOrNull { it.name == device } ?: return null
        val connectionKind = ConnectionKind.entries.firstOrNull { it.name == kind } ?: return null
        // An unrecognized rssiSource name becomes a null source instead of rejecting the whole
        // event.
        val source = rssiSource?.let { value ->
            RssiSource.entries.firstOrNull { it.name == value }
        }
        return DeviceConnectionEvent(
            id = normalizedEventId,
            atMillis = normalizedAt,
            device = deviceType,
            deviceId = normalizedDeviceId,
            kind = connectionKind,
            rssi = rssi,
            rssiSource = source,
            rssiAgeMillis = rssiAgeMillis,
            label = label,
            battery = battery,
        )
    }
}
