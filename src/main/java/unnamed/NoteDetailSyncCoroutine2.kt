/*
 * Flips the archived flag of the model's note, starting from note.isArchived, and does nothing
 * when no user id is stored.
 */
package unnamed

suspend fun NoteDetailSyncCoroutine2(model: NoteDetailViewModel, note: Note2){
    val toArchive = !note.isArchived
    val prefs = UserSessionManager.getInstance(model.application)
    val uid = prefs.uid()
    if (!uid.isNullOrEmpty()){
        model.noteRepository.setNotesArchived(
            uid, setOf(model.noteId), toArchive
        )
    }
}
