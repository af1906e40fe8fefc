/*
 * Decides what happens when a ring device loses its transport during a recording. A recovery
 * attempt already running for the device just receives the loss. Otherwise the device must match
 * the stored recording context. A connected device then starts or continues a reconnect attempt
 * with a 45-second deadline and gets a monitoring job on the connection's scope. A disconnected
 * device ends the recording.
 */
package unnamed

import com.lorleto.prirelia.common.service.RecordingService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class RecordingRecoveryController(
    private val connection: RingAudioGestureProcessor,
    clock: () -> Long,
    private val devices: StateFlowWrapper<List<RingDevice>>,
    private val prefs: RecordingPrefs,
) {
    /**
     * Only one monitoring job runs at a time; each new recovery cancels the previous one.
     */
    private var recoveryJob: Job? = null
    private var lastAttemptMs: Long? = null
    private var device = null as RingDevice?
    private val recoveryScheduler = RingRecordingReconnectRecovery(connection, clock, RingRecordingState(this))

    /**
     * Returns false only when no recording context exists, the context belongs to another device,
     * or no recorder device id is stored; every other path returns true.
     */
    fun tryRecover(device2: RingDevice, reason: String): Boolean {
        val store = prefs.processor
        if (recoveryScheduler.isActiveFor(device2.deviceId)) {
            recoveryScheduler.onTransportLost(device2.deviceId, reason)
            return true
        }
        val recordingContext = RingAudioGestureProcessor.resolveRecordingContext(store) ?: return false
        val sessionId = recordingContext.sessionId
        if (recordingContext.sourceDeviceId != device2.deviceId) return false
        val recorderDevice = RingAudioGestureProcessor.readDeviceId(store) ?: return false
        // The connected branch flags the active RingRecorder with the same session as having a
        // transport gap and cancels any pending attach job under the store's background lock.
        if (device2.status.connected.value) {
            val service = RecordingService.activeRecorder.value
            (service as? RingRecorder)
                ?.takeIf { it.sessionKey == recordingContext.sessionId }
                ?.transportGapPending = true
            store.recoveryDropLogged = false
            synchronized(store.backgroundLock) { store.cancelAttachJob() }
            val identity = RingRecordingIdentity(recorderDevice, device2.deviceId, sessionId)
            val currentAttempt = recoveryScheduler.currentAttempt
            // The same recorder, device and session just forwards the loss. A different identity
            // cancels the old attempt as superseded and starts a new one with the next counter
            // value.
            when {
                currentAttempt?.target == identity -> recoveryScheduler.onTransportLost(device2.deviceId, reason)
                else -> {
                    if (currentAttempt != null) {
                        recoveryScheduler.finish(currentAttempt, RecoveryOutcome.Cancelled, "superseded")
                    }
                    val attempt =
                        RingRecordingReconnectRecovery.RecoveryAttempt(
                            ++recoveryScheduler.attemptCounter,
                            identity,
                            recoveryScheduler.clock(),
                        )
                    recoveryScheduler.currentAttempt = attempt
                    DebugLog.logMessage("RingRecordingRecovery begin: attempt=${attempt.id}, session=$sessionId, device=${device2.deviceId}, bleGraceMs=45000, reason=$reason", "OnPrireLia")
                    recoveryScheduler.scheduleDeadline(attempt, 45_000L)
                }
            }
            recoveryJob?.cancel()
            this.device = device2
            recoveryJob = connection.launch { monitorRecovery(device2, this@RecordingRecoveryController) }
            return true
        } else {
            val endSessionRecorder = device2.deviceId
            val recordingContext = RingAudioGestureProcessor.resolveRecordingContext(prefs.processor)
            if (recordingContext != null && recordingContext.sessionId == sessionId && recordingContext.sourceDeviceId == endSessionRecorder) {
                RingAudioGestureProcessor.finishRecordingAfterTransportLoss(prefs.processor, "manual_disconnect")
            }
            return true
        }
    }
}
