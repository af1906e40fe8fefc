/*
 * A suspending CardChannel extension that passes the given Card to its release call.
 */
package unnamed

/**
 * 释放单据
 */
suspend fun CardChannel.releaseCardShortDownloadTicket(ticket: Card) {
    this.release(ticket)
}
