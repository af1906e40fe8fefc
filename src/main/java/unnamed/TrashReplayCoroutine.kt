/*
 * Hands a note to the manager's repository to replay its local trash.
 */
package unnamed

class TrashReplayCoroutine(private val manager: NoteSyncManager) {

    suspend fun run(note: NoteRecord) {
        manager.noteRepository.replayLocalTrash(note)
    }
}
