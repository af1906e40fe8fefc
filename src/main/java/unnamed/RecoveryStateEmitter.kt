/*
 * Reacts to each combined link-state snapshot and decides what the device's current recovery
 * attempt does next. Snapshots are ignored unless the scheduler is active for the target's device.
 * Checks then run in a fixed order: target still registered, ownership, transport ready, link
 * connected. The first check that fails ends the attempt with a reason. When the link is connected
 * and ownership is Ready, the attempt's identity is matched against the current account and
 * session before it enters the first-PCM phase, gets a 5000 ms deadline and resumes the transfer
 * on the scheduler's scope.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class RecoveryStateEmitter(
    private val controller: RecordingRecoveryController,
    private val target: RecoveryTarget
) : FlowCollector<RecoveryWatchCombiner> {
    override suspend fun emit(value: RecoveryWatchCombiner) {
        val connection = controller.connection
        val scheduler = controller.recoveryScheduler
        if (!scheduler.isActiveFor(target.deviceId())) {
            return
        }
        // The attempt may be null; the failure branches below then return without finishing
        // anything.
        val attempt = scheduler.currentAttempt
        if (!value.containsTarget) {
            if (attempt != null) {
                scheduler.finish(attempt, RecoveryOutcome.Abort, "device_removed")
            }
            return
        }
        val ownership = value.ownership
        // Only NotOwned is rejected here; other states fall through, but the connected branch acts
        // only on Ready.
        if (ownership == OwnershipState.NotOwned) {
            if (attempt != null) {
                scheduler.finish(attempt, RecoveryOutcome.Abort, "ownership_mismatch")
                return
            }
            return
        }
        if (!value.transportReady) {
            if (attempt != null) {
                scheduler.finish(attempt, RecoveryOutcome.Finish, "manual_disconnect")
            }
            return
        }
        if (value.connectionState == ConnectionState.Connected) {
            if (ownership == OwnershipState.Ready) {
                val appContext = connection.application
                val deviceId = RingAudioGestureProcessor.readDeviceId(appContext)
                if (attempt?.phase == PcmStatus.Ble) {
                    controller.bleDevice = target.bleDevice()
                }
                val recordingContext = RingAudioGestureProcessor.resolveRecordingContext(connection.application) ?: ""
                val targetDeviceId = target.deviceId()
                // With no device id read, the session id is empty, so an attempt holding a
                // non-empty session id is then finished as stale.
                val resumeIdentity = RecordingIdentity(recordingContext, targetDeviceId, deviceId?.sessionId ?: "")
                val paused = deviceId != null && deviceId.paused
                if (attempt != null) {
                    val identity = attempt.identity
                    // An attempt for a different device is left running rather than finished.
                    if (identity.deviceId != targetDeviceId) {
                        return
                    }
                    if (identity.accountId != recordingContext) {
                        scheduler.finish(attempt, RecoveryOutcome.Abort, "account_changed")
                        return
                    }
                    if (identity.sessionId != resumeIdentity.sessionId) {
                        scheduler.finish(attempt, RecoveryOutcome.Cancelled, "stale_session")
                        return
                    }
                    // Already waiting for first PCM, so repeated ready snapshots must not
                    // reschedule the deadline or launch a second resume.
                    if (attempt.phase == PcmStatus.FirstPcm) {
                        return
                    }
                    if (paused) {
                        scheduler.finish(attempt, RecoveryOutcome.KeptPaused, "transport_ready_while_paused")
                        return
                    }
                    // The phase is set before launching, so a later snapshot stops at the
                    // first-PCM check above.
                    attempt.phase = PcmStatus.FirstPcm
                    val elapsedMs = scheduler.clock() - attempt.startedAtMillis
                    DebugLog.logMessage("RingRecordingRecovery transport ready: attempt=" + attempt.attemptId + ", elapsedMs=" + elapsedMs + ", firstPcmGraceMs=5000", "OnPrireLia")
                    scheduler.scheduleDeadline(attempt, 5000L)
                    attempt.bleJob = scheduler.scope.launch {
                        scheduler.resumeTransfer(resumeIdentity, attempt)
                    }
                    return
                }
                return
            }
            return
        }
        // Reached for any connection state other than Connected; the reason is "link_" followed by
        // that state's text.
        controller.bleDevice = null
        scheduler.onTransportLost(target.deviceId(), "link_" + value.connectionState)
    }
}
