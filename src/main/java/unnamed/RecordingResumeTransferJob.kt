/*
 * Tries to resume the session's pending transfer only if its device matches the recovery identity.
 * A missing transfer, a different device or a non-cancellation exception all count as not resumed.
 * The outcome is logged only while this attempt is still current.
 */
package unnamed

import java.util.concurrent.CancellationException

suspend fun resumeRecordingTransfer(
    recovery: RingRecordingReconnectRecovery,
    identity: RingRecordingRecoveryIdentity,
    attempt: RingRecordingReconnectRecovery.RecoveryAttempt,
) {
    val resumed = try {
        val transferController = recovery.recovery.session.pendingTransfer
        transferController?.takeIf {
            it.deviceId() == identity.deviceId
        }?.resume() ?: false
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it is not logged or turned into false.
        throw e
    } catch (e: Exception) {
        DebugLog.logMessage(
            "RingRecordingRecovery resume transfer failed: attempt=${attempt.attemptId}, error=${e.message}",
            "OnPrireLia",
        )
        false
    }
    // Identity comparison: if a newer attempt has replaced this one, the stale result is dropped
    // silently.
    if (recovery.currentAttempt !== attempt) return
    DebugLog.logMessage(
        "RingRecordingRecovery resume transfer returned: attempt=${attempt.attemptId}, resumed=$resumed",
        "OnPrireLia",
    )
}
