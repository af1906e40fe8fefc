package unnamed

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The phone's recorder (the first commit lacks it; written from the recording screen's calls and
 * its base, AudioCaptureBase, which records and encodes): the microphone at 44100 Hz, mono, 16 bit.
 * The microphone permission is asked before a recording starts. [audioSource] is the microphone's
 * input (MediaRecorder.AudioSource: MIC, or VOICE_COMMUNICATION for the voice input service's).
 */
class AudioRecorder2(source: String, private val audioSource: Int = MediaRecorder.AudioSource.MIC) : AudioCaptureBase(source) {
    val durationMillis: StateFlow<Long> get() = durationReal
    val amplitude: StateFlow<Int> get() = _amp
    private val reportedState = MutableStateFlow(RecorderStatus.IDLE)

    /** The base's state, but a finished stop is STOP (the base returns to IDLE as its stop ends). */
    val recordState: StateFlow<RecorderStatus> get() = reportedState

    /**
     * Why the last recording stopped: 1 to keep it (the user's stop), 0 to drop it (the session
     * closed, or the recording failed); -1 before any stop. Kept past the base's reset.
     */
    var stopMode: Int = -1
        private set

    init {
        launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            _recordState.collect { reportedState.value = if (it == RecorderStatus.IDLE && stopMode != -1) RecorderStatus.STOP else it }
        }
    }

    @SuppressLint("MissingPermission")
    override fun createAudioRecord(): AudioRecord =
        AudioRecord(audioSource, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize)

    /** The microphone needs no setup beyond its record; its audio session id. */
    override fun prepareCapture(): Int = currentRecord?.audioSessionId ?: 0

    /** The microphone holds nothing beside its record, which the stop releases; the stop's reason is kept. */
    override fun releaseRecorder() {
        stopMode = stopReason
    }
}
