/*
 * Marks a transcription as deleted through the note repository's store and returns the store's
 * result.
 */
package unnamed

class TranscriptionIdProcessor(
    private val noteRepository: NoteRepository
) {
    suspend operator fun invoke(item: String): Any? {
        return noteRepository.transcriptionStore.markDeleted(item)
    }
}
