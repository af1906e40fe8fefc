/*
 * Suspend check of whether a cached ring device is bound, returning false when no binding client
 * exists.
 */
package unnamed

class RingDeviceNameRetry(
    private val holder: RingDeviceManagerHolder,
    private val pendingName: String,
) : suspend (CachedRingDevice) -> Boolean {
    override suspend fun invoke(device: CachedRingDevice): Boolean {
        val sdkFactory = holder.sdkFactory
        val client = sdkFactory.getBindingClient(pendingName) ?: return false
        val mac = device.mac

        // This shadows the constructor value, and the device's pendingName must be non-null.
        val pendingName = requireNotNull(device.pendingName)

        return sdkFactory.isDeviceBound(client, mac, pendingName)
    }
}
