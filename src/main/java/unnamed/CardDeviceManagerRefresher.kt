/*
 * Suspends while handing a refresh to the injected CardBinder's refreshFiles call.
 */
package unnamed

class CardDeviceManagerRefresher(
    private val manager: CardBinder,
) {
    suspend fun refresh() {
        manager.refreshFiles()
    }
}
