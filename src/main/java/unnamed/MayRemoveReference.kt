/*
 * Predicate deciding whether a bound device may be removed. It answers true only when the device's
 * client is the same instance as the expected target, the device is not connecting, and either no
 * client exists or the client is idle, connected, session-matched, owned by the device's owner and
 * validly authorized.
 */
package unnamed

class MayRemoveReference(
    private val devices: CardDeviceManagerHolder,
    private val targets: LinkedHashMap<String, CardSdkClientLink>,
    private val entriesString: Map<String, CardLinkAuthorization>,
    private val revision: Int,
    private val digest: String
) : (CardBoundDevice) -> Boolean {
    override fun invoke(device: CardBoundDevice): Boolean {
        val mac = device.mac
        val deviceId = mac.normalizeMac()
        val client = devices.bookRepository.clientFor(mac)
        // Reference comparison: an equal but different client object still counts as a mismatch.
        if (client !== targets[deviceId]) {
            return false
        }

        if (devices.bookRepository.deviceStates().states.value[deviceId]?.state == ConnectionState5.Connecting) {
            return false
        }

        // Both sides are null here, so no client needs checking.
        if (client == null) {
            return true
        }

        // Only a binding made by this same client can block removal, and only while its task is
        // started.
        val activeBinding = devices.bindChannel.value[deviceId]
            ?.takeIf { it.clientId == client.clientId }
        if (activeBinding?.task?.status == TaskStatus.Start) {
            return false
        }

        if (client.connection.state.value != ConnectionState5.Connected || client.busy.state.value) {
            return false
        }

        if (devices.activeSessions.value[deviceId] != entriesString[deviceId]) {
            return false
        }

        val entry = entriesString[deviceId]
        // Owner must match, and the authorization must pass with this revision and digest.
        return entry?.ownerId == device.ownerId &&
            isAuthorizationValid(entriesString[deviceId], client.descriptor, client.clientId, revision, digest)
    }
}
