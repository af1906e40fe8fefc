/*
 * Delegates to the note repository's replayLocalTrash for one note, passing false.
 */
package unnamed

suspend fun localTrashReplay(manager: NoteSyncManager, noteId: String) = manager.noteRepository.replayLocalTrash(noteId, false)
