/*
 * Holds device naming data; the display name prefers a non-blank trimmed app name, then the
 * Bluetooth name.
 */
package unnamed

data class DeviceNameMeta(
    val appName: String? = null,
    val bluetoothName: String? = null,
    val mac: String? = null
) {
    val displayName: String?
        get() = appName?.trim()?.takeIf { it.isNotEmpty() }
            ?: bluetoothName?.trim()?.takeIf { it.isNotEmpty() }
}
