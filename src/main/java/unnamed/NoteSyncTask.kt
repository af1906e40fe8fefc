/*
 * Runs one note lookup between syncRepository.b() and release(), and the finally block makes
 * release run even when findNote throws. It returns the note id paired with the result. The flag
 * passed to findNote is true only when fileName is null.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class NoteSyncTask(
    private val syncRepository: m3t,
    private val noteId: String,
    private val noteStore: NoteSyncManager,
    private val fileName: String?,
) : suspend (CoroutineScope) -> Pair<String, Any?> {
    override suspend fun invoke(scope: CoroutineScope): Pair<String, Any?>
    {
        syncRepository.b()
        try {
            val note = noteStore.noteRepository.findNote(
                noteId,
                this.fileName == null
            )

            return Pair(noteId, note)
        } finally {
            syncRepository.release()
        }
    }
}
