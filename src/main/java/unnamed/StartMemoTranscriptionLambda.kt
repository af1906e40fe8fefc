/*
 * Sends one memo's prepared audio file to the transcription service and folds the outcome into a
 * three-way result for the caller.
 */
package unnamed

/**
 * Uploads the prepared memo audio for transcription. Returns true on success, null when the
 * failure is a [CancellationException]; otherwise reports the failure, updates the
 * transcription record and returns false.
 */
private suspend fun startMemoTranscription(
    repository: NoteRepository,
    memo: Memo,
    prepRequest: AudioFilePreparationCoordinator.PrepRequest,
    noteId: String,
    clientRequestId: String,
    languageCode: String?,
    onSuccess: (String) -> Unit,
    onUploadProgress: (Float) -> Unit,
    onFailure: (Throwable?) -> Unit,
    record: TranscriptionRecord?,
): Boolean? {
    // This is null when the memo has no create time, and the request then carries no update time.
    val updateTime = memo.createTime?.time
    // Throws IllegalArgumentException if preparation left no path, before any request is sent.
    val path = requireNotNull(prepRequest.path)

    val transcriptionResult = AiUtils.sendTranscriptionRequest(
        activity = repository.activity,
        path = path,
        taskId = noteId,
        clientRequestId = clientRequestId,
        taskType = "memo",
        updateTime = updateTime,
        languageCode = languageCode,
        onUploadProgress = onUploadProgress,
        onFinished = onSuccess
    )
    val (success, throwable) = transcriptionResult.toPair()

    DebugLog.logMessage("note transcriptAudioAsync 异步文件上传结果：${success},${throwable}", "OnPrireLia")

    if (throwable != null) {
        val logMsg = "note transcriptAudioAsync audio2TextAsync thr ${throwable.message}"
        DebugLog.logMessage(logMsg, "OnPrireLia")
        // Cancellation returns before onFailure and the record update, so a cancelled upload is
        // not handled as a failure.
        if (throwable is CancellationException) {
            return null
        }
    }

    // A null success with no throwable also falls through to the failure path.
    if (success == true) return true

    onFailure(throwable)
    repository.updateTranscriptionRecord(
        noteId = noteId,
        record = record,
        sessionId = clientRequestId,
        memo = memo
    )
    return false
}
