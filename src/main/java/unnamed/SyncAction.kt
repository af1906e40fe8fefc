package unnamed

/** What a queued note sync message asks for (SyncMessage; SyncManager's drainNote). */
enum class SyncAction {
    UPDATE,
    DELETE,
    FLUSH,
    SYNC,
}
