package com.lorleto.prirelia.common.util

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.AudioRecorder2
import unnamed.RecorderStatus

/** The recording service's view of its recorder's state. */
enum class RecordState { ERROR, INITIALIZED, STARTED, PAUSED, STOPPED }

/**
 * The phone's PCM recorder as the recording service drives it (the first commit lacks it; written
 * from AudioRecordService's calls) on the phone's recorder, AudioRecorder2, which records the
 * microphone (44100 Hz, mono, 16 bit) into the PCM file at the path and encodes the M4A beside it
 * (the same name, ".m4a"). [state] follows the recorder and turns STOPPED once a stop has finished.
 */
class PcmRecorder(private val context: Context) {
    private val recorder = AudioRecorder2("audio_record_service")

    val state = MutableStateFlow(RecordState.INITIALIZED)

    /** Milliseconds recorded, pauses left out. */
    val elapsed: StateFlow<Long> get() = recorder.durationMillis

    /** The PCM file of the recording started last; null before any start. */
    var path: String? = null
        private set

    /** The 16-bit samples the last recording holds, set as it stops. */
    var frames = 0
        private set

    init {
        recorder.launch(Dispatchers.Default) {
            recorder.recordState.collect {
                when (it) {
                    RecorderStatus.PREPARED -> state.value = RecordState.INITIALIZED
                    RecorderStatus.STARTED -> state.value = RecordState.STARTED
                    RecorderStatus.PAUSED -> state.value = RecordState.PAUSED
                    RecorderStatus.ERROR -> state.value = RecordState.ERROR
                    // The recorder reports STOP as its stop ends; stop() reports STOPPED after the file is read.
                    RecorderStatus.IDLE, RecorderStatus.STOP -> {}
                }
            }
        }
    }

    /** Opens the microphone for a recording into [path]. */
    fun start(path: String) {
        this.path = path
        frames = 0
        recorder.prepare(path)
    }

    /** Starts the recording that start() opened. */
    fun begin() {
        recorder.startRecording()
    }

    fun pause() {
        recorder.pauseRecording(context, true)
    }

    fun resume() {
        recorder.resumeRecording(context, true)
    }

    /** Stops the recording: 1 by the user, 0 on a failure. */
    fun stop(reason: Int) {
        recorder.stopRecording(reason)
        recorder.launch(Dispatchers.IO) {
            recorder.awaitStop()
            frames = path?.let { (File(it).length() / 2).toInt() } ?: 0
            state.value = RecordState.STOPPED
        }
    }
}
