/*
 * Builds the account's fetch result from the repository's copy of the note, or from the local note
 * when the lookup returns null.
 */
package unnamed

internal suspend fun noteFetchResultJob(manager: NoteSyncManager, noteId: String, localNote: NoteRecord, accountId: String): NoteSyncResult {
    val freshNote = manager.noteRepository.findNote(noteId, false)
    val noteToSave = freshNote ?: localNote
    return manager.createFetchResult(noteToSave, accountId)
}
