/*
 * Replays trash for a single note id through the note repository.
 */
package unnamed

public class TrashReplayStep(val repository: NoteSyncManager) {
    public suspend operator fun invoke(noteId: String): Any? {
        return repository.noteRepository.replayTrash(listOf(noteId), false, false)
    }
}
