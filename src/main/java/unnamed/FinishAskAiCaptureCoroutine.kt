/*
 * Finishes an ask-AI capture once its transcription is back. It optionally stores the entry's ids
 * on the card file, posts an empty-voice notice when the transcript came back empty, and clears
 * the controller's capture slots. It then starts the auto-sync runner and triggers a sync.
 */
package unnamed

suspend fun finishAskAiCaptureCoroutine(
    saveRemote: Boolean,
    controller: CardRecordingController,
    capture: CardSession,
    sequence: Int,
    sessionId: String,
    transcriptId: String,
    noteId: String,
    result: TranscriptionResult,
) {
    if (saveRemote) {
        controller.cardFileRepository.addEntryFields(
            fileId = capture.request.id,
            order = sequence,
            audioId = sessionId,
            transcriptId = transcriptId,
            entryNoteId = noteId,
            kind = result.text,
        )
    }
    if (result.status == "empty_transcription") {
        CardAskAiNotices.post(
            context = controller.context,
            callbacks = capture.callbacks,
            sessionId = capture.sessionId,
            reason = ErrorReason.EmptyVoice,
        )
    }
    // Identity comparison, so a newer capture that already replaced this one keeps its pending and
    // active slots.
    if (controller.activeCapture === capture) {
        controller.pendingCapture = null
        controller.activeCapture = null
    }
    val autoSyncRunner = controller.autoSyncRunner.get()
    autoSyncRunner.ensureStarted()
    autoSyncRunner.syncController.trigger(
        source = "external",
        pageOpen = true,
    )
}
