/*
 * Runs after a note save. It first resolves the uid and access token, then caches and broadcasts
 * the saved note. Only a fresh save also records first-create and count stats and emits a creation
 * timestamp.
 */
package unnamed

internal class SaveClipboardNoteCoroutine(
    private val saveOutcome: Triple<NoteRecord, NoteRecord2, Boolean>,
    private val noteRepository: NoteRepository2,
    private val content: String,
    private val notifyChanges: Boolean,
    private val saveFunction: CachedTokenResolver,
    private val configManager: ConfigManager,
) {
    suspend fun save() {
        // If reading the uid or token or resolving them throws, the method returns without caching
        // or emitting anything.
        runCatching {
            val uid = configManager.uid()
            val accessToken = configManager.getAccessToken()
            saveFunction.resolve(uid, accessToken)
        }.onFailure { return }
        val (savedNote, saveResult, wasSaved) = saveOutcome
        noteRepository.cacheNote(savedNote, savedNote.id)
        EventBus3.bus().emit(SyncEvent.NoteUpdated(savedNote))
        // Emits copy() of the note, not the instance that was just cached.
        noteRepository.noteUpdateFlow.emit(savedNote.copy())
        if (!wasSaved) return
        markUserFirstCreateNote(noteRepository.application, content, savedNote.id)
        createNoteCountAdd(noteRepository.application, content)
        createNoteFlow.emit(System.currentTimeMillis())
        // The save result goes to noteEvents only when notifyChanges is false.
        if (!notifyChanges) {
            noteRepository.noteEvents.emit(saveResult)
        }
    }
}
