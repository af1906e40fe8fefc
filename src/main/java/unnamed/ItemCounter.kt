/*
 * Trashes the note found by guid and returns the size of the list replayStep gives for it; a
 * missing note returns 0 at once, and an already trashed note skips marking and counts 0.
 */
package unnamed

import java.util.Date

class ItemCounter(
    val finder: NoteFinder,
    val trashMarker: TrashReplayCoroutine,
    val replayStep: TrashReplayStep,
    val itemsLoader: LocalTrashReplaySuspendLambda,
    val syncer: LocalTrashReplayCoroutine,
    val recorder: LocalTrashReplayContinuation2,
) {
    suspend fun count(guid: String, date: Date?): Int {
        val note = finder.invoke(guid) ?: return 0
        val items = if (note.isTrashed()) {
            emptyList()
        } else {
            note.setTrashed(true)
            // A null date stamps the current time.
            note.setTrashTime(date ?: Date())
            trashMarker.invoke(note)
            replayStep.invoke(guid)
        }
        recorder.invoke(guid)
        return if (items.isEmpty()) items.size else {
            itemsLoader.invoke(items)
            syncer.invoke(items)
            items.size
        }
    }
}
