package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

/**
 * One recording of the voice input service (the first commit lacks it; written from the
 * service's calls): the phone's recorder (AudioRecorder2, on [audioSource], 7 being
 * MediaRecorder.AudioSource.VOICE_COMMUNICATION) writing `<name>.pcm` and its m4a in the cache.
 * Its own scope outlives the service's, so a stop still finishes after the service is gone. The
 * recording starts only while [mayRecord] says the phone may record (no ring or card does), and is
 * handed to transcription once, after a stop that kept it.
 */
class VoiceRecordingSession(
    context: Context,
    name: String,
    audioSource: Int,
    private val mayRecord: () -> Any?,
) : CoroutineScope by MainScope() {
    private val recorder = AudioRecorder2(name, audioSource)
    private val pcmFile = File(context.cacheDir, "$name.pcm")
    private val m4aFile = File(context.cacheDir, "$name.m4a")

    @Volatile
    private var keep = false

    @Volatile
    private var claimed = false

    val durationMillis: StateFlow<Long> get() = recorder.durationMillis

    /**
     * Follows the recorder's loop from the start, in this scope: it ends when the loop does.
     * Cancelling it leaves the loop to the stop, which finishes the files.
     */
    @Volatile
    var recordingJob: Job? = null
        private set

    val isActive: Boolean get() = recorder.isActive()

    /** Throws when the phone may not record or the microphone does not start. */
    fun startRecording() {
        check(mayRecord() == true) { "another device records" }
        recorder.prepare(pcmFile.path)
        recorder.startRecording()
        check(recorder.isActive()) { "the microphone did not start" }
        val loop = synchronized(recorder.input.lock) { recorder.input.recordingJob }
        recordingJob = launch { loop?.join() }
    }

    /** Stops the recording for [reason] (1 by the user, 0 dropped); [keepForText] keeps its files. */
    fun finishRecording(reason: Int, keepForText: Boolean) {
        keep = keepForText
        recorder.stopRecording(reason)
    }

    /** Waits until the recording has stopped and its files are written. */
    suspend fun joinRecordingJob() = recorder.awaitStop()

    /** The kept recording, once; null when it was dropped, is missing or was claimed already. */
    fun claimTranscription(): AudioFiles? {
        if (!keep || claimed || !m4aFile.exists()) return null
        claimed = true
        return AudioFiles(listOf(pcmFile, m4aFile))
    }

    /** Back to idle; the files go unless transcription claimed them. */
    fun reset() {
        recorder.resetState()
        if (!claimed) {
            pcmFile.delete()
            m4aFile.delete()
        }
    }
}
