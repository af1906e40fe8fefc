/*
 * When invoked, disconnects the stored card client inside runSuspend.
 */
package unnamed

internal class CardBindingCoroutine(
    private val cardDeviceManager: CardLinkClient
) : suspend () -> Unit {
    override suspend fun invoke() {
        runSuspend { this@CardBindingCoroutine.cardDeviceManager.disconnect() }
    }
}
