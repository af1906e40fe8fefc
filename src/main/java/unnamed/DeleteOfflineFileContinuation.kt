/*
 * Suspends until the connection's release call on the given file card returns.
 */
package unnamed

internal class DeleteOfflineFileContinuation(
    private val connection: CardChannel,
    private val file: Card
) {
    suspend fun run() {
        connection.release(file)
    }
}
