/*
 * Holds a device's type, sn and optional binding metadata, passing clientInfo to ApiClientHolder.
 */
package unnamed

class DeviceState2(
    clientInfo: ClientInfo,
    val deviceType: String,
    val sn: String,
    val meta: DeviceBindingMeta? = null
) : ApiClientHolder(clientInfo)
