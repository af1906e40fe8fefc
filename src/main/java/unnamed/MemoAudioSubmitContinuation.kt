/*
 * Sends a memo's audio together with the request taken from a prep session, and reports progress
 * through onProgress.
 */
package unnamed

class MemoAudioSubmitContinuation(
    private val repository: NoteRepository2,
    private val audio: NoteRecord2,
    private val memoId: String,
    private val onProgress: (Float) -> Unit,
    private val onError: (Throwable) -> Unit
) {

    suspend fun invoke(prep: AudioFileStateHolder.PrepSession, callback: Function1<*, *>): Any? {
        val prepRequest = prep.prepRequest
        // The caller's callback and onError are joined in one BranchingCallback for submitAudio.
        // Whatever submitAudio returns is passed back unchanged.
        val errorCallback = BranchingCallback(1, callback, onError)
        return repository.submitAudio(
            audio,
            prepRequest,
            memoId,
            onProgress,
            errorCallback
        )
    }
}
