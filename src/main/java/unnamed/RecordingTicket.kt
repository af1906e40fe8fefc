/*
 * Suspends until the client's awaitTicket call returns.
 */
package unnamed

class RecordingTicket(
    private val recorder: CardLinkClient,
) {

    suspend fun run() {
        recorder.awaitTicket()
    }
}
