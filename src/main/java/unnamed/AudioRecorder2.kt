package unnamed

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import kotlinx.coroutines.flow.StateFlow

/**
 * The phone's recorder (the first commit lacks it; written from the recording screen's calls and
 * its base, AudioCaptureBase, which records and encodes): the microphone at 44100 Hz, mono, 16 bit.
 * The microphone permission is asked before a recording starts. [audioSource] is the microphone's
 * input (MediaRecorder.AudioSource: MIC, or VOICE_COMMUNICATION for the voice input service's).
 */
class AudioRecorder2(source: String, private val audioSource: Int = MediaRecorder.AudioSource.MIC) : AudioCaptureBase(source) {
    val durationMillis: StateFlow<Long> get() = durationReal
    val amplitude: StateFlow<Int> get() = _amp
    val recordState: StateFlow<RecorderStatus> get() = _recordState

    /** Why the last recording stopped: 1 by the user, 0 when it failed; -1 before any stop. */
    val stopMode: Int get() = stopReason

    @SuppressLint("MissingPermission")
    override fun createAudioRecord(): AudioRecord =
        AudioRecord(audioSource, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize)

    /** The microphone needs no setup beyond its record; its audio session id. */
    override fun prepareCapture(): Int = currentRecord?.audioSessionId ?: 0

    /** The microphone holds nothing beside its record, which the stop releases. */
    override fun releaseRecorder() {
    }
}
