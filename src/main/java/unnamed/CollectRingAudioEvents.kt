/*
 * Routes ring audio events into a RingRecorder. invoke marks the recorder as restartable after
 * ring, then suspends collecting the client's audioEvents until that flow ends or the caller is
 * cancelled. Each audio chunk is filtered by session and source device. The collector then sets up
 * the pipeline if needed and writes the PCM. On the first successful write after handoff, it
 * starts the duration clock, attaches the gesture stream and cancels pending export and failure
 * jobs. A finish event for the current session stops a started or paused recording.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CollectRingAudioEvents(
    private val recorder: RingRecorder,
) {
    suspend operator fun invoke() {
        recorder.canRestartAfterRing = true
        recorder.ringClient.audioEvents.collect(RingAudioCollector(recorder))
    }

    class RingAudioCollector(private val recorder: RingRecorder) : FlowCollector<RecorderEvent> {
        override suspend fun emit(value: RecorderEvent) {
            when (value) {
                is RecorderEvent.ControlAudioEvent -> {
                    // Chunks tagged with another session key are dropped silently.
                    if (value.sessionId != recorder.sessionKey) {
                        return
                    }
                    val audioBytes = value.audioBytes
                    val pcmType = value.pcmType
                    val incomingMac = value.deviceId
                    if (audioBytes.isEmpty()) {
                        return
                    }
                    // A null or blank device id passes. The first non-blank trimmed id is stored
                    // in paramsCache under its lock, and later ids must match it exactly. Example:
                    // after "AA" is stored, " AA " passes and "BB" is rejected.
                    val macOk = if (incomingMac == null) {
                        true
                    } else {
                        val mac = incomingMac.trim().ifEmpty { null }
                        if (mac == null) {
                            true
                        } else {
                            synchronized(recorder.paramsCache) {
                                val stored = recorder.paramsCache.value
                                if (stored == null) {
                                    recorder.paramsCache.value = mac
                                    true
                                } else {
                                    stored == mac
                                }
                            }
                        }
                    }
                    // A mismatch sets stopRequested, which also keeps this log from repeating. The
                    // chunk is dropped either way.
                    if (!macOk) {
                        if (!recorder.stopRequested) {
                            recorder.stopRequested = true
                            logMessage(
                                "RingRecorder drop PCM from non-source ring source=" +
                                    recorder.paramsCache.value +
                                    " incoming=" +
                                    incomingMac,
                                "OnPrireLia",
                            )
                        }
                        return
                    }
                    if (!recorder.firstPcmReported) {
                        recorder.firstPcmReported = true
                        logMessage(
                            "RingRecorder first PCM arrived pcmType=" + pcmType + " bytes=" + audioBytes.size,
                            "OnPrireLia",
                        )
                    }
                    // Read before the write, so the block after the write runs only when this
                    // write is what flipped recordingHandoffRequested from false to true.
                    val wasWritten = recorder.recordingHandoffRequested
                    synchronized(recorder.pauseNotifier) {
                        if (!recorder.requestIteration) {
                            val outputPath = recorder.audioPcmFile
                            if (outputPath != null) {
                                // pcmType 2 gives two channels and any other value gives one. The
                                // pipeline is set up only while requestIteration is false and an
                                // output path exists.
                                val channels = if (pcmType == 2) 2 else 1
                                recorder.initPipeline(8000, channels, outputPath)
                            }
                        }
                    }
                    // Catching here keeps a write failure from escaping emit, which would end the
                    // collect call in invoke.
                    val result = runCatching {
                        recorder.writePcm(audioBytes, isClientOriginal = true, is48kHz = true)
                    }
                    if (result.isSuccess && !wasWritten && recorder.recordingHandoffRequested) {
                        val clock = recorder.durationClock
                        val nowMs = SystemClock.elapsedRealtime()
                        // An already set timestamp is kept, so the clock measures from the
                        // earliest handoff.
                        if (clock.timestamp == null) {
                            clock.timestamp = nowMs
                        }
                        if (recorder.mode == RecorderMode.WAIT_GESTURE_STREAM || recorder.mode == RecorderMode.PASSIVE_GESTURE_STREAM) {
                            val ringClient = recorder.ringClient
                            if (!ringClient.doubleClickActive) {
                                logMessage("RingAudioGestureProcessor gesture stream attached by recorder", "OnPrireLia")
                            }
                            ringClient.doubleClickActive = true
                        }
                        // Both jobs are cancelled and cleared, so a later chunk finds nothing left
                        // to cancel.
                        recorder.audioExportJob?.cancel()
                        recorder.audioExportJob = null
                        recorder.audioDispatchFailureHandled?.cancel()
                        recorder.audioDispatchFailureHandled = null
                        logMessage("RingRecorder audio stream started: " + "first_pcm", "OnPrireLia")
                    }
                    result.exceptionOrNull()?.let { error ->
                        logMessage("RingRecorder consume failed: " + error.message, "OnPrireLia")
                        // Failure handling is launched in the recorder rather than awaited, so
                        // this collector keeps receiving events.
                        recorder.launch { HandleControlAudioResult(recorder).invoke() }
                    }
                }
                is RecorderEvent.TouchAudioFinishEvent -> {
                    if (value.sessionId == recorder.sessionKey) {
                        // Finish events in any other state, or for another session, change
                        // nothing.
                        when (recorder.recorderState.value) {
                            RecorderStatus.STARTED, RecorderStatus.PAUSED -> {
                                recorder.stopRecording(1)
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}
