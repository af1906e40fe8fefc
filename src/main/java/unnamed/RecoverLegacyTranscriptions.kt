/*
 * Finishes recovery of a note's legacy transcription. It clears the note's cached transcription,
 * announces the note on the event bus, reloads it and pushes a copy to the repository's note
 * update stream, then logs the source id.
 */
package unnamed

import kotlin.jvm.internal.Ref
import timber.log.Timber

class RecoverLegacyTranscriptions(
    private val memoRef: Ref.ObjectRef<NoteRecord>,
    private val repository: NoteRepository2,
    private val settings: CachedTokenResolver,
    private val owner: ConfigManager,
    private val sourceEntity: TranscriptionRecord
) {

    suspend fun invoke() {
        // Returns without any effect when no note was captured or when recovery is not allowed for
        // these settings and owner.
        val memo = memoRef.element ?: return
        if (!NoteRepository2.isRecoveryAllowed(settings, owner)) {
            return
        }
        val memoId = memo.id
        // The cached transcription is dropped before anything is announced or emitted.
        repository.transcriptionCache.remove(memoId)
        EventBus3.Companion.getInstance().emit(SyncEvent.NoteEvent(memo))
        // Prefer the freshly loaded note, fall back to the captured one
        val noteUpdated0 = repository.updateColor(memoId, false)
        val noteUpdated1 = noteUpdated0 ?: memo
        // The stream gets a copy, not the instance returned by the repository.
        val legacyRestoredNote = noteUpdated1.copy()
        val legacyRestoredEvent = legacyRestoredNote

        val legacyRestoredState = repository.noteUpdates
        legacyRestoredState.emit(legacyRestoredEvent)

        val legacyRestoredSourceId = sourceEntity.sourceId

        val LOG_TAG = "NoteRepository"

        Timber.tag(LOG_TAG)
            .d("legacy transcription restored: sourceId=$legacyRestoredSourceId")
    }
}
