package unnamed

// NoteRepository.startMemoTranscription 中执行的挂起步骤
fun NoteRepository.memoTranscriptionStep(
    request: MemoRecognitionRequest,
    path: String,
): suspend () -> Unit = {
    memoAudioRepository.insertBatchRecords(request.noteId, request.userId, path)
}
