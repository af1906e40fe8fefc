/*
 * Commits a transcription error request for a long-press capture. It passes the processor's
 * handoff timer as the ring, the capture's session id as the source, the error reason and a
 * session-manager action.
 */
package unnamed

class AskAiNoticeContinuation(
    private val processor: RingAudioGestureProcessor,
    private val callback: CachedTokenResolver,
    private val session: LongPressCapture,
    private val reason: ErrorReason,
) {
    suspend fun run() {
        val sessionManager = ConfigManager.UserSessionManagerCompanion.getInstance(processor.appContext)
        val timer = processor.handoffTimer
        val sessionId = session.sessionId
        // The user id is passed as a lambda, so getUid runs only if commitRequest calls it. The
        // diagnostics flag is read once, at this call.
        TranscriptionErrorUtils.commitRequest(
            ring = timer,
            callback = callback,
            source = sessionId,
            reason = reason,
            userId = { sessionManager.getUid() },
            perform = SessionManagerAction(sessionManager, 2),
            diagnosticsEnabled = ForegroundState.diagnosticsEnabled.value as Boolean
        )
    }
}
