/*
 * Acquires a pooled audio recorder for one recording ID, stopping and releasing any recorder the
 * session still held. It builds temp audio files that feed input level and duration back into the
 * session, then releases the recorder. If the service still runs this recording, it publishes the
 * recording state, handles a finish requested earlier, posts a notification and launches a 60 ms
 * polling loop. That loop appends level samples to the shared VoiceSessionManager state under its
 * lock and triggers a finish action once the duration limit is reached. Any exception releases the
 * recorder, marks the recording idle and stops the service.
 */
package unnamed

import com.lorleto.prirelia.common.ui.voice.VoiceInputService
import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager
import com.lorleto.prirelia.common.ui.voice.VoiceSessionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private class StartRecordingCoroutine(
    private val session: VoiceRecordingSession2,
    private val mode: ChatMode,
    private val service: VoiceInputService,
    private val recordingId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The also block runs before the assignment, so session.audioHolder still holds the
            // previous recorder at that point, and it is shut down before being replaced.
            session.audioHolder =
                AudioRecordPool.acquire(recordingId).also {
                    // Quietly shut down any recorder left over from a previous session.
                    session.audioHolder?.let { old ->
                        runCatching { old.audioRecord.stop() }
                        // Separate runCatching calls mean a failing stop still lets release run.
                        runCatching { old.audioRecord.release() }
                    }
                }

            val files = createAudioTempFiles(
                cacheRoot = service.applicationContext.getExternalSubdir("Cache"),
                base64Input = session.recorder.pendingInput,
                onLevel = { normalized, timestamp ->
                    session.resetInputLevel(normalized, timestamp)
                },
                onDuration = { durationMs ->
                    session.setDuration(durationMs)
                },
            )

            // The field is cleared before stopping, so the catch block cannot release the same
            // recorder a second time.
            val holder = session.audioHolder
            if (holder != null) {
                session.audioHolder = null
                runCatching { holder.audioRecord.stop() }
                runCatching { holder.audioRecord.release() }
            }

            // The service has moved to another session, so this run finishes its session and waits
            // for its job without touching shared state.
            if (service.sessionId != recordingId) {
                session.finishRecording(0, false)
                session.joinRecordingJob()
                return
            }
            // Recording already ended while the files were being prepared.
            if (!session.isRecording()) {
                VoiceSessionManager.recordingIdle(recordingId)
                service.stopVoiceService()
                return
            }

            VoiceSessionManager.recordingValue(recordingId)
            service.recorderReady = true
            // A finish requested before the recorder was ready is stored here. It is cleared
            // before the call so it is handled only once.
            val pending = service.pendingFinish
            if (pending != null) {
                service.pendingFinish = null
                withContext(Dispatchers.Main.immediate) {
                    service.finishRecording(recordingId, pending)
                }
                return
            }

            service.notificationManager?.notify(
                2147,
                VoiceInputService.buildNotificationFor(
                    service,
                    session.durationMillis.value,
                    6,
                ),
            )

            // The loop exits as soon as the session ID changes or recording stops.
            service.recordingJob = scope.launch {
                while (service.sessionId == recordingId && session.isRecording()) {
                    val duration = session.durationMillis.value
                    val level = (session.levelState.value as AudioLevelState).normalized
                    // The lock makes the read and replace of the shared state one step for every
                    // writer that uses the same lock.
                    synchronized(VoiceSessionManager.lock) {
                        val current = VoiceSessionManager.state.value as? VoiceSessionState.Recording
                        // A state that belongs to another recording is left untouched.
                        if (current != null && current.recordingId == recordingId) {
                            val clamped = level.coerceIn(0.0f, 1.0f)
                            // Keep only the most recent 80 level samples.
                            val levels = (current.levels + clamped).takeLast(80)
                            VoiceSessionManager.state.value = VoiceSessionState.Recording(
                                current.mode,
                                current.recordingId,
                                duration,
                                clamped,
                                levels,
                            )
                        }
                    }

                    // The limit is in seconds and is read again on every pass. The default is 60
                    // for CHAT and 180 otherwise.
                    val limitSec = ConfigManager.getInstance(service.applicationContext)
                        .getIntLimit(
                            RemoteConfigKey.SENTENCE_MAX_DURATION,
                            if (mode == ChatMode.CHAT) 60 else 180,
                        )
                    val finishAction = when {
                        // For example, with CHAT and a 60 s limit, a duration of 60,000 ms is not
                        // below 60,000, so TRANSCRIBE is chosen.
                        duration < limitSec * 1_000L -> null
                        mode == ChatMode.CHAT -> VoiceAction.TRANSCRIBE
                        else -> VoiceAction.SEND
                    }
                    if (finishAction != null) {
                        withContext(Dispatchers.Main.immediate) {
                            service.handleAction(recordingId, finishAction)
                        }
                        // Breaking after the action means it fires at most once per loop.
                        break
                    }
                    delay(60)
                }
            }
        } catch (t: Exception) {
            // Failure path: release the recorder if it is still held, then reset the recording
            // state and the service.
            val holder = session.audioHolder
            if (holder != null) {
                session.audioHolder = null
                runCatching { holder.audioRecord.stop() }
                runCatching { holder.audioRecord.release() }
            }
            Logs.e("VoiceInputService start failed: ", t.message, "OnPrireLia")
            VoiceSessionManager.recordingIdle(recordingId)
            service.stopVoiceService()
        }
    }
}
