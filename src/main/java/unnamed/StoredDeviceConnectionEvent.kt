package unnamed

/**
 * Stored form of a connection event. Every field is nullable so that partial or older records
 * still decode.
 */
data class StoredDeviceConnectionEvent(
    @JsonKey("id") val id: String? = null,
    @JsonKey("at") val atMillis: Long? = null,
    @JsonKey("dev") val device: String? = null,
    @JsonKey("mac") val deviceId: String? = null,
    @JsonKey("kind") val kind: String? = null,
    @JsonKey("rssi") val rssi: Int? = null,
    @JsonKey("src") val rssiSource: String? = null,
    @JsonKey("age") val rssiAgeMillis: Long? = null,
    @JsonKey("label") val label: String? = null,
    @JsonKey("battery") val battery: Int? = null,
) {
    /**
     * Returns null when the id is blank or missing, or when the timestamp, device id, device type
     * or kind is missing or unrecognised.
     */
    fun toConnectionEvent(): DeviceConnectionEvent? {
        val normalizedDeviceId = deviceId.upperOrNull() ?: return null
        val normalizedEventId = id?.takeIf { it.isNotBlank() } ?: return null
        val normalizedAt = atMillis ?: return null
        val deviceType = DeviceType.entries.firstOrNull { it.name == device } ?: return null
        val connectionKind = ConnectionKind.entries.firstOrNull { it.name == kind } ?: return null
        // An unknown RSSI source name becomes null instead of dropping the event.
        val source = rssiSource?.let { value ->
            RssiSource.entries.firstOrNull { it.name == value }
        }
        return DeviceConnectionEvent(
            eventId = normalizedEventId,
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
