/*
 * Asks the repository to check the note's transcription, then always returns false.
 */
package unnamed

internal class PollTranscriptionStatus(
    private val repository: NoteRepository,
    private val noteId: String,
) {
    suspend fun run(): Boolean {
        repository.checkTranscription(noteId)
        return false
    }
}
