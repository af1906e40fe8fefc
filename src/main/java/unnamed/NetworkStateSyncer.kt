/*
 * Tracks the online recording segment across state updates. handleSyncState calls startCallback
 * once, on the first Idle phase. It then compares the current online segment with lastSnapshot.
 * When the remembered segment disappears or changes id, transitionHandler gets its latest version
 * with keep and auto-stop flags. When a new online segment appears, connectionCallback gets it.
 */
package unnamed

class NetworkStateSyncer(
    val connectionCallback: PathSelectedHandler,
    val transitionHandler: TranscribeFunctionRef,
    val startCallback: CancelJobAction
) {
    var syncStarted = false
    var lastSnapshot: CardRecordingSegment? = null

    suspend fun handleSyncState(s: CardRecordingState) {
        val recordingState = s.phase
        val deviceState = s.connected
        val activeSession = s.segment
        val activeId = activeSession.id

        if (recordingState == CardPhase.Idle && !syncStarted) {
            syncStarted = true
            startCallback.invoke()
        }

        val isValidOnline = deviceState &&
                recordingState != CardPhase.Idle &&
                activeSession.type == CardType.Online

        val currentSnapshot = if (isValidOnline) activeSession else null

        val capturedSession = lastSnapshot
        if (capturedSession != null) {
            val capturedId = capturedSession.id

            // For example, if the last id is A and segment B is now online, A ends and B is
            // announced in the same call.
            val sessionEnded = (currentSnapshot == null) || (capturedId != currentSnapshot.id)

            if (sessionEnded) {
                lastSnapshot = null

                val finalSession = s.segments.find {
                    it.id == capturedId
                } ?: capturedSession

                // A segment is kept unless it is in discardedSegments, or the discard flag is set
                // while it is still the active segment.
                val notDiscarded = (capturedId !in s.discardedSegments) && (!s.discard || capturedId != activeId)
                // Auto-stop means the same segment went Idle while the device stayed connected.
                val isAutoStop = (capturedId == activeId) && (recordingState == CardPhase.Idle) && deviceState

                transitionHandler.invoke(finalSession, notDiscarded, isAutoStop)
            }
        }

        // lastSnapshot is null here either from the start or because the block above just ended a
        // segment.
        if (currentSnapshot != null && lastSnapshot == null) {
            connectionCallback.invoke(currentSnapshot)
        }

        lastSnapshot = currentSnapshot
    }
}
