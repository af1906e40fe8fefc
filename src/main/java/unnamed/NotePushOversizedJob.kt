/*
 * Handles a size rejection for one note. It first logs a push failure with OVERSIZED_PAYLOAD and
 * the rejection's total bytes. It then records the note as PERMANENT_FAILURE under failureStatus
 * in the data store.
 */
package unnamed

class NotePushOversizedJob(
    private val noteSyncManager: NoteSyncManager,
    private val noteId: String,
    private val failureStatus: FailureStatus,
) : suspend (CacheSizeGuard.Rejection) -> Unit {
    override suspend fun invoke(rejection: CacheSizeGuard.Rejection) {
        val totalBytes: Long = rejection.totalBytes
        noteSyncManager.logPushFailure(noteId, SyncFailureReason.OVERSIZED_PAYLOAD, payloadBytes = totalBytes)
        noteSyncManager.dataStore.record(failureStatus, noteId, SyncState.PERMANENT_FAILURE)
    }
}
