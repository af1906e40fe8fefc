/*
 * Holds an optional list of online devices, null when absent.
 */
package unnamed

data class DeviceListResponse(
    val devices: List<OnlineDevice>? = null,
)
