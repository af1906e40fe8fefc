/*
 * Serializes pause and resume of a ring device's recording behind one mutex, picking per
 * connection between a device-level call and a legacy path. pauseDevice tries the device call
 * first. A ProtocolMismatch anywhere in the error's cause chain records the connection as
 * fallbackConnection and switches to the legacy call. Timeouts and state conflicts are treated as
 * a successful pause. resumeDevice reads fallbackConnection and activeSession to choose its path,
 * and withConnectionCheck runs a caller's finalize step under the same lock after resuming any
 * session still marked paused.
 */
package unnamed

import com.prirelia.ring.internal.FfiException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RingDeviceController(
    val deviceIdSupplier: () -> String = { "" }
) {
    // The one connection id seen to reject device-level calls. A later mismatch on another
    // connection overwrites it, so only the latest such connection is remembered.
    @Volatile
    var fallbackConnection: Long? = null

    // Session marked paused by the device path, including pauses assumed after uncertain errors.
    // Legacy pauses never set it. The resume paths clear it.
    @Volatile
    var activeSession: String? = null
    // kotlinx Mutex is not reentrant, so a finalize callback that calls back into this controller
    // would suspend forever.
    val lock = Mutex()

    suspend fun pauseDevice(
        connection: Long,
        session: String,
        recorder: DeviceRecorder
    ) {
        lock.withLock {
            // A connection already known to be unsupported skips the device call entirely.
            if (fallbackConnection == connection) {
                legacyPause(connection, session, recorder, "legacy pause ok (unsupported connection)")
                return
            }
            try {
                recorder.device.pauseDeviceRecording()
            } catch (t: Throwable) {
                // Cancellation is rethrown unlogged so coroutine cancellation propagates normally.
                if (t is CancellationException) throw t
                // Inspect the error and up to seven of its causes
                val chain = generateSequence(t) { it.cause }.take(8).toList()
                // For example, a wrapper exception whose cause is ProtocolMismatch matches at
                // chain[1], so the connection is recorded and the legacy pause runs within this
                // same call.
                if (chain.any { it is FfiException.ProtocolMismatch }) {
                    fallbackConnection = connection
                    logState(
                        connection,
                        "device pause unsupported, fallback to legacy pause: reason=${t.message}",
                        session
                    )
                    legacyPause(connection, session, recorder, "legacy pause ok")
                    return
                }
                // Timeout is searched across the whole cause chain, while isStateConflict is given
                // only the top-level error.
                val uncertainReason = when {
                    chain.any { it is FfiException.Timeout } -> "timeout"
                    FfiErrors.isStateConflict(t) -> "state_conflict"
                    else -> null
                }
                if (uncertainReason != null) {
                    // Recording the session makes a later resume take the device path.
                    activeSession = session
                    logState(
                        connection,
                        "code=ring_pause_device_uncertain reason=$uncertainReason, treat as paused: error=${t.message}",
                        session
                    )
                    return
                }
                logFailure("device pause", connection, session, t)
                // Any other error leaves activeSession unchanged.
                throw t
            }
            activeSession = session
            logState(connection, "device pause ok", session)
        }
    }

    suspend fun resumeDevice(
        connection: Long,
        session: String,
        recorder: DeviceRecorder
    ) {
        lock.withLock {
            // For example, with fallbackConnection=5 and activeSession=null, a resume on
            // connection 5 goes legacy and one on connection 7 tries the device call. A session
            // the device path paused takes the device call even on connection 5.
            if (activeSession == session || fallbackConnection != connection) {
                try {
                    recorder.resumeDevice()
                    logState(connection, "device resume ok", session)
                } catch (t: Throwable) {
                    if (t is CancellationException) throw t
                    if (FfiErrors.isStateConflict(t)) {
                        logState(
                            connection,
                            "device resume state conflict, reopen stream: reason=${t.message}",
                            session
                        )
                        try {
                            // A state conflict reopens through legacyResume directly, without
                            // marking the connection as fallback. Its failure is logged under its
                            // own code.
                            recorder.legacyResume()
                        } catch (reopenError: Throwable) {
                            logFailure(
                                "code=ring_resume_reopen_failed after device resume state_conflict, reopen stream",
                                connection,
                                session,
                                reopenError
                            )
                            throw reopenError
                        }
                        logState(connection, "reopen stream after state conflict ok", session)
                    } else {
                        val chain = generateSequence(t) { it.cause }.take(8).toList()
                        if (chain.any { it is FfiException.ProtocolMismatch }) {
                            fallbackConnection = connection
                            logState(
                                connection,
                                "device resume unsupported, fallback to legacy resume: reason=${t.message}",
                                session
                            )
                            legacyResume(connection, session, recorder, "legacy resume ok")
                        } else {
                            logFailure("device resume", connection, session, t)
                            throw t
                        }
                    }
                }
            } else {
                legacyResume(connection, session, recorder, "legacy resume ok (unsupported connection)")
            }
            // Reached only when no error escaped. A thrown resume leaves the session marked
            // paused.
            if (activeSession == session) {
                activeSession = null
            }
        }
    }

    suspend fun withConnectionCheck(
        session: String?,
        recorder: DeviceRecorder,
        connectionCheck: () -> Boolean,
        finalize: suspend () -> Unit
    ) {
        lock.withLock {
            // The check runs inside the lock, so no pause or resume can interleave between it and
            // finalize.
            if (!connectionCheck()) {
                throw IllegalStateException("Ring connection changed")
            }
            // A state conflict counts as already resumed. Any other error skips finalize and
            // leaves the session marked.
            if (session != null && activeSession == session) {
                try {
                    recorder.resumeDevice()
                    if (activeSession == session) {
                        activeSession = null
                    }
                } catch (t: Throwable) {
                    if (t is CancellationException) throw t
                    if (!FfiErrors.isStateConflict(t)) throw t
                    if (activeSession == session) {
                        activeSession = null
                    }
                }
            }
            finalize()
        }
    }

    // Unlike the device path, this never sets activeSession.
    private suspend fun legacyPause(
        connection: Long,
        session: String,
        recorder: DeviceRecorder,
        okMessage: String
    ) {
        try {
            recorder.legacyPause()
        } catch (t: Throwable) {
            // Cancellation is filtered inside logFailure, because this catch does not separate it.
            logFailure("legacy pause", connection, session, t)
            throw t
        }
        logState(connection, okMessage, session)
    }

    private suspend fun legacyResume(
        connection: Long,
        session: String,
        recorder: DeviceRecorder,
        okMessage: String
    ) {
        try {
            recorder.legacyResume()
        } catch (t: Throwable) {
            logFailure("legacy resume", connection, session, t)
            throw t
        }
        logState(connection, okMessage, session)
    }

    fun logState(
        connection: Long,
        message: String,
        session: String
    ) {
        // The supplier is evaluated on every log call rather than cached.
        val deviceId = deviceIdSupplier()
        DebugLog.logMessage(
            "RingDevicePause $message: deviceId=$deviceId, connection=$connection, session=$session",
            "ExampleAppLog"
        )
    }

    fun logFailure(
        operation: String,
        connection: Long,
        session: String,
        error: Throwable
    ) {
        // The guard keeps cancelled coroutines from being logged as failures by callers that
        // rethrow everything.
        if (error !is CancellationException) {
            logState(
                connection,
                "$operation failed: error=${error::class.java.simpleName}, reason=${error.message}",
                session
            )
        }
    }
}
