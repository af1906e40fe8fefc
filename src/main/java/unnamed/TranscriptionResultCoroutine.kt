/*
 * Asks TranscriptService for a transcription's audio content result, passing the repository's
 * activity.
 */
package unnamed

suspend fun transcriptionResultCoroutine(repository: NoteRepository, noteId: String, transcriptionId: String, callback: S3) =
    TranscriptService.getAudioContentResult(
        repository.activity, noteId, transcriptionId, callback
    )
