/*
 * Nullable id, device type, sn and name metadata for one bound device.
 */
package unnamed

data class DeviceBindingItem(
    val id: Long? = null,
    val deviceType: String? = null,
    val sn: String? = null,
    val meta: DeviceNameMeta? = null
)
