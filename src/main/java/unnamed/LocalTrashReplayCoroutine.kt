package unnamed

/**
 * Hands each replayed list to the sync manager's handler.
 */
internal class LocalTrashReplayCoroutine(
    private val syncManager: NoteSyncManager,
) : suspend (List<Any?>) -> Unit {
    override suspend fun invoke(items: List<Any?>) {
        // Each list is passed on whole, and its items may be null.
        syncManager.syncScheduler(items)
    }
}
