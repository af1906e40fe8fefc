/*
 * Pulls one note only while the sync session is valid and its epoch still equals the epoch
 * captured at creation.
 */
package unnamed

/**
 * 按 **同一 session（epoch）** 执行一次拉取；结束后从 `inFlightNoteIds` 移除。
 */
class SyncNotePullCoroutine(
    private val syncManager: SyncManager,
    private val capturedEpoch: Long,
    private val noteId: String,
) {
    suspend fun run() {
        try {
            if (syncManager.sessionValid.get() && capturedEpoch == syncManager.sessionEpochRef.get()) {
                syncManager.noteRepository().pullNotes(listOf(noteId), isDataInitializing = false)
            }
        } finally {
            // Runs even when the pull is skipped or throws, so the note id does not stay marked as
            // in flight.
            syncManager.inFlightNoteIds.remove(noteId)
        }
    }
}
