/*
 * Holds a device binding reply; every field defaults to null when absent.
 */
package unnamed

data class DeviceBindingResponse(
    val id: Long? = null,
    val deviceType: String? = null,
    val sn: String? = null
)
