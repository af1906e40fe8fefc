/*
 * Forwards a filename to the repository's transcription client and returns its result.
 */
package unnamed

class AudioTranscriptionTask(private val repository: NoteRepository2) {
    suspend operator fun invoke(filename: String) =
        repository.transcriptionClient.transcribe(filename)
}
