/*
 * Runs one audio-to-text request and maps its outcome to three results: null for an
 * AudioTranscriptionException, true when the status is true, and false after passing the error to
 * onSuccess and restarting through runAudioTranscription.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun NoteRepository2.audioTranscriptionCoroutine(
    runService: NoteRecord,
    repoService: PrepRequest,
    userId: String,
    audioItem: String,
    language: String,
    onFailure: Function1<Float, Unit>,
    onSuccess: Function1<Throwable?, Unit>,
    noteId: TranscriptionRecord,
    requestId: String,
    audioSessionHolder: Ref.ObjectRef<String>,
    errorMessage: AudioNote,
    callback: Function1<Any?, Unit>
): Boolean? {
    val application = activity
    val expiryMillis = runService.getCreateTime()?.time
    // Throws before any request is made when the prep request has no audio URL.
    val audioUrl = requireNotNull(repoService.audioUrl)

    val result = AiUtils.audio2TextAsync(
        application, audioUrl, userId, audioItem, "audio", expiryMillis, language, onFailure, callback
    ).awaitResultPair()
    val status = result.first
    val e = result.second
    DebugLog.logMessage("AiUtils.audio2TextAsync \u5f02\u6b65 -> \u8bf7\u6c42\u5b8c\u6210 $status,$e", "OnPrireLia")

    if (e != null) {
        DebugLog.logMessage("transcriptAudioAsync audio2TextAsync thr ${e.message}", "OnPrireLia")
    }
    // Checked before the status, so this exception type gives null even when the status is true.
    if (e is AudioTranscriptionException) {
        return null
    } else if (status == true) {
        return true
    } else {
        onSuccess(e)
        runAudioTranscription(
            audioItem, userId, noteId, requestId, audioSessionHolder, runService, errorMessage, 0, false
        )
        return false
    }
}
