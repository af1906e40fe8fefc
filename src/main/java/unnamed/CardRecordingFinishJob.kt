/*
 * Ends a card recording session. The card source is always released, and the manager's session
 * slot is cleared only if it still holds this controller. The remaining steps run only when this
 * controller was the current session: they reset the pending store under its lock, reset the
 * recorder flags and phase, and publish a status.
 */
package unnamed

class CardRecordingFinishJob(
    private val controller: ViewModelHolder2,
    private val recorder: CardRecordingController,
    private val keepRecording: Boolean,
    private val recordingId: String
) {
    suspend operator fun invoke() {
        // Read before anything is reset, so the status check below compares the identity held when
        // finishing began.
        val finishIdentity = controller.repository.flow.value.identity
        val manager = recorder.recordingManager
        val current = manager.session
        val isCurrent = current === controller
        manager.cardSource.release(controller.owner)
        if (manager.session === controller) {
            manager.session = null
        }
        if (!isCurrent) return
        if (keepRecording) {
            recorder.lastSessionMark = controller.owner.sessionMark
        }
        val finishSegment = controller.repository.flow.value.segment
        recorder.finishSegment(finishSegment)
        val pendingStore = recorder.pendingStore
        synchronized(pendingStore.lock) {
            pendingStore.started = false
            pendingStore.pending = null
            pendingStore.buffer.clear()
        }
        recorder.pendingJob?.cancel()
        recorder.activeSegment = null
        recorder.recordingFlag.value = false
        recorder.phase.value = CardPhase.Idle
        if (recorder.recordingManager.isCurrentKey(finishIdentity)) {
            recorder.eventCounter += 1L
            recorder.statusFlow.value = RecordingStatus(
                recorder.eventCounter,
                finishIdentity.sessionId,
                recordingId
            )
        }
        // Only a recording that is not kept flushes pending work and sets the recorder idle.
        if (!keepRecording) {
            recorder.recordingManager.flushPending()
            recorder.setIdle(false)
        }
    }
}
