/*
 * Gives the stored card back to its channel through release.
 */
package unnamed

class CardFileListing(
    private val cardManager: CardChannel,
    private val card: Card
) {

    suspend fun listOfflineFiles() {
        cardManager.release(card)
    }
}
