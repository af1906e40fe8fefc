/*
 * Forwards a new device name to the client and returns its result.
 */
package unnamed

class DeviceRenameCoroutine(
    val client: CardLinkClient,
) {
    suspend operator fun invoke(name: String): Any? {
        return client.renameDevice(name)
    }
}
