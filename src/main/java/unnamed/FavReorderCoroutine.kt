/*
 * Reorders favorites for the active session's account by passing the database and a
 * session-guarded order update to wqr.d, then clears the syncing flag.
 */
package unnamed

suspend fun FavoriteRepository.reorder(items: List<DeviceInfo>) {
    val session = currentSession(this)
    // Without an active session this throws IllegalStateException before anything is written.
    if (session == null) {
        error("No active favorite account")
    }
    val accountId = session.id
    val sessionGuard = FavSessionGuard(this, session)
    val orderUpdate = FavOrderUpdate(items)
    val roomDatabase = repository.database
    wqr.d(roomDatabase, FavMutateContinuation(sessionGuard, repository, accountId, orderUpdate, null))
    // Reached only if wqr.d returns normally, so an exception leaves the syncing flag as it was.
    setSyncing(false)
}
