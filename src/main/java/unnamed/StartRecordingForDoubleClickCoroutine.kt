/*
 * Starts ring recording for a double-click gesture through the request's cleanup wrapper. The
 * start step returns false if backend setup throws, the ring is not connected, or the connection
 * generation changed since the gesture. On success it launches a waiter that awaits the first PCM
 * before recorder handoff.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.prirelia.ring.sdk.ConnectionState

/**
 * Coroutine body launched by [RingAudioGestureProcessor] when a double-click gesture starts recording.
 */
internal suspend fun RingAudioGestureProcessor.startRecordingForDoubleClickCoroutine(
    scope: CoroutineScope,
    request: AudioCaptureRequest,
    connectingShortcutKey: ShortcutSession.Key?,
    ringClient: RingClientHolder,
    gestureGeneration: Long,
) {
    // needsClientCheck yields false when no listener is set.
    request.runWithCleanup(
        shortcutKey = connectingShortcutKey,
        session = shortcutSession,
        needsClientCheck = { listener?.check(request, null) ?: false },
        start = {
            ringRecorderWorking = true
            DebugLog.logMessage(
                "RingAudioGestureProcessor background recorder ready before double-click start",
                "OnPrireLia",
            )
            val config = ConfigManager.get(appContext)
            val backendReady = runCatching {
                // If the handler throws, runCatching swallows the exception and the backend counts
                // as not ready.
                request.handler(config.uid(), config.getAccessToken())
            }.isSuccess
            if (
                !backendReady ||
                ringClient.connection.state.value != ConnectionState.Connected ||
                ringClient.connectionGeneration != gestureGeneration
            ) {
                // A generation mismatch means the connection was replaced after the gesture. For
                // example, a gesture taken at generation 3 while the client is now at 4 is
                // refused.
                return@runWithCleanup false
            }
            val started = ringClient.startRecording()
            if (started) {
                DebugLog.logMessage(
                    "RingAudioGestureProcessor double-click start completed; waiting for first PCM before recorder handoff",
                    "OnPrireLia",
                )
                // An earlier waiter stored in this field is cancelled first, so it does not keep
                // running beside the new one.
                doubleClickJob?.cancel()
                doubleClickJob = launch { awaitFirstPcmHandoff() }
                longPressActive = false
            }
            started
        },
        cancelHandler = CancelHandler(this@startRecordingForDoubleClickCoroutine, 2),
        failureHandler = RingAudioGestureFailureHandler(
            this@startRecordingForDoubleClickCoroutine,
            scope,
            request,
        ),
    )
}
