/*
 * Awaits the result of the holder's repository session call.
 */
package unnamed

private suspend fun awaitRepositorySession(holder: RingConnectViewModel) {
    holder.repository.session().awaitResult()
}
