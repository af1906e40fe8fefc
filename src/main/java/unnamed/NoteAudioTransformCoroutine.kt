/*
 * Wraps one transcription call: invoking it with a prep session passes that session's input to
 * `repository.transcribe`, together with the stored note, audio request, source and callbacks, and
 * returns the result.
 */
package unnamed

class NoteAudioTransformCoroutine(
    private val repository: NoteRepository2,
    private val transcriptSource: NoteRecord,
    private val audioRequest: AudioNote,
    private val source: String,
    private val onProgress: (Float) -> Unit,
    private val onError: (Throwable) -> Unit
) {

    suspend operator fun invoke(session: AudioFileStateHolder.PrepSession): Any? {
        val uri = session.input
        return repository.transcribe(
            transcriptSource,
            audioRequest,
            uri,
            source,
            onProgress,
            onError
        )
    }
}
