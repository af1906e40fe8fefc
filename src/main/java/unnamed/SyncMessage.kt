/*
 * Immutable value pairing a sync action with a note id, timestamp and epoch.
 */
package unnamed

data class SyncMessage(
    val action: SyncAction,
    val noteId: String,
    val timestamp: Long,
    val epoch: Long,
)
