/*
 * Manages one recovery attempt for a ring recording after a transport loss, and ends it through
 * finish, either when called directly or when a scheduled deadline fires. onTransportLost moves an
 * attempt that is waiting for its first PCM back to the BLE phase and reschedules its deadline
 * from what remains of a 45 second budget. finish resets the shared controller in state, then
 * cleans up recording work for the target session.
 */
package unnamed

import com.lorleto.prirelia.common.service.RecordingService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class RingRecordingReconnectRecovery(
    private val scope: RingAudioGestureProcessor,
    private val clock: () -> Long,
    private val state: RingRecordingState,
) {

    /**
     * Phase and generation change in place, so a deadline job that is already queued can tell when
     * its attempt has moved on.
     */
    class RecoveryAttempt(
        val attemptId: Long,
        val target: RingRecordingRecoveryIdentity,
        val startedAtMillis: Long,
    ) {
        var phase: RingRecordingRecoveryPhase = RingRecordingRecoveryPhase.Ble
        var generation: Long = 0L
        var deadlineJob: Job? = null
        var bleJob: Job? = null
    }

    private var currentAttempt: RecoveryAttempt? = null
    private var attemptCounter: Long = 0L

    fun isActiveFor(
        deviceId: String,
    ): Boolean = this.currentAttempt?.target?.deviceId == deviceId

    fun finish(attempt: RecoveryAttempt, outcome: RecoveryOutcome, reason: String) {
        // The identity check turns repeated or stale calls into no-ops, so cleanup and logging run
        // at most once per attempt.
        if (currentAttempt !== attempt) {
            return;
        }
        // Cleared before the jobs are cancelled, so a deadline job that is already running fails
        // its identity check.
        currentAttempt = null;
        attempt.deadlineJob?.cancel();
        attempt.bleJob?.cancel();
        val id = attempt.attemptId;
        val phase = attempt.phase;
        val elapsed = clock() - attempt.startedAtMillis;

        Logger2.logMessage(

            "RingRecordingRecovery end: attempt=$id, outcome=$outcome, reason=$reason, phase=$phase, elapsedMs=$elapsed", "OnPrireLia"

        );
        val target: RingRecordingRecoveryIdentity = attempt.target;
        val recovery = state.controller;
        recovery.recoveryJob?.cancel();
        recovery.recoveryJob = null;
        recovery.device = null;
        recovery.lastAttemptMs = null;
        val prefs = recovery.prefs;
        // Outcomes at ordinals 0, 1 and 4 need no further cleanup.
        when (outcome.ordinal) {
            2 -> {
                val gesture = prefs.processor;
                val context = RingAudioGestureProcessor.resolveRecordingContext(gesture);
                // Only a recording that matches both the session and the device of this attempt is
                // finished; a session started in the meantime is left alone.
                if (context != null && context.sessionId == target.sessionId && context.sourceDeviceId == target.deviceId) {
                    RingAudioGestureProcessor.finishRecordingAfterTransportLoss(gesture, reason);
                }
            }
            3 -> {
                val gesture = prefs.processor;
                val ring = RecordingService.activeRecorder.value as? RingRecorder
                // The active recorder is stopped only when it is a RingRecorder for the target
                // session.
                if (ring?.sessionKey == target.sessionId) {
                    RecordingService.stopRecording(gesture.appContext, target.sessionId);
                }
                val background = gesture.backgroundSession;
                // A background session is discarded only when it belongs to the same target
                // session.
                if (background?.sessionId == target.sessionId) {
                    gesture.discardBackgroundSession();
                }
            }
        }
    }

    fun onTransportLost(deviceId: String, reason: String) {
        val attempt = this.currentAttempt ?: return;
        // Only a loss on the target device during the FirstPcm phase resets the attempt; every
        // other case is ignored.
        if (attempt.target.deviceId != deviceId || attempt.phase != RingRecordingRecoveryPhase.FirstPcm) {
            return;
        }
        attempt.phase = RingRecordingRecoveryPhase.Ble;
        attempt.bleJob?.cancel();
        attempt.bleJob = null;
        // Example: a loss 30000 ms after start leaves 15000 ms; after 45000 ms the value clamps to
        // 0, so the deadline fires without waiting.
        var remainingBleMs = (45000L - (clock() - attempt.startedAtMillis)).coerceAtLeast(0L);
        Logger2.logMessage("RingRecordingRecovery transport lost before first PCM: attempt=" + attempt.attemptId + ", remainingBleMs=" + remainingBleMs + ", reason=" + reason, "OnPrireLia");
        scheduleDeadline(attempt, remainingBleMs);
    }

    private fun scheduleDeadline(attempt: RecoveryAttempt, delayMs: Long) {
        attempt.deadlineJob?.cancel(null);
        // Each schedule takes a new generation, so a cancelled job that still resumes cannot
        // finish the attempt.
        attempt.generation = attempt.generation + 1L;
        val g = attempt.generation;
        attempt.deadlineJob = scope.launch {
            kotlinx.coroutines.delay(delayMs);
            if (this@RingRecordingReconnectRecovery.currentAttempt !== attempt || attempt.generation != g) {
                return@launch;
            }
            val phaseName = attempt.phase.name.lowercase();
            // The reason includes the phase, for example timeout_ble.
            finish(attempt, RecoveryOutcome.Finish, "timeout_$phaseName");
        }
    }
}
