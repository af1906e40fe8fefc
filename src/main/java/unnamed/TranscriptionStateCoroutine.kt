/*
 * Marks the given note as deleted through the transcription DAO and returns that call's result.
 */
package unnamed

internal suspend fun NoteRepository.transcriptionState(noteId: String) =
    transcriptionDao.markDeleted(noteId)
