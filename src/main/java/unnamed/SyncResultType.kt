package unnamed

/** How one note's sync ended (PendingIdSink.onNoteSyncFinish; a failure keeps the note for a retry). */
enum class SyncResultType {
    SUCCESS,
    PARTIAL_SUCCESS,
    FAILURE,
    PERMANENT_FAILURE,
}
