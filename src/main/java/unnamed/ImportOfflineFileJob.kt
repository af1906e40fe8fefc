/*
 * A suspending job that hands its Card to the channel's release call.
 */
package unnamed

class ImportOfflineFileJob(
    private val importer: CardChannel,
    private val params: Card,
) {
    suspend fun run() {
        importer.release(params)
    }
}
