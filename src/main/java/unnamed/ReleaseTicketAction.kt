/*
 * Looks up the controller repository's tickets for the leased card and releases the lease's handle
 * from them.
 */
package unnamed

class ReleaseTicketAction(
    private val recordingController: CardRecordingController,
    private val ticket: CardRecordingController.RecordingOpLease) {
    suspend fun run() {
        val lease = this.ticket.lease
        val remove = recordingController.repository.ticketsFor(lease.card.id)
        val num = this.ticket.handle
        remove.release(num)
    }
}
