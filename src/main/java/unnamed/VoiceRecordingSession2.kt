package unnamed

import android.content.Context
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.StateFlow

/**
 * The template creation's recording (the first commit lacks it; written from the calls of
 * VoiceInputManager, TemplateRecordingLevelJob and the template's voice row): the phone's recorder
 * (AudioRecorder2, the microphone, mono: [trackCount] 1) recording into the files that
 * [recordToDirectory] makes, one recording at a time, with its level and status for the row;
 * [onRecording] hears when a recording starts and when it has stopped.
 */
class VoiceRecordingSession2(
    context: Context,
    prefName: String,
    trackCount: Int,
    private val onRecording: (Boolean) -> Unit,
) : CoroutineScope by MainScope() {
    /** The kept recording's format: the file that the recorder encodes beside its raw pcm. */
    class Config(val audioFormat: String)

    val config = Config("m4a")
    private val recorder = AudioRecorder2(prefName)
    val levelFlow: StateFlow<Int> get() = recorder.amplitude
    val statusFlow: StateFlow<RecorderStatus> get() = recorder.recordState

    @Volatile
    private var recording: File? = null

    /** Records the microphone into [pcmPath]; false when it did not start. */
    fun startChunk(pcmPath: String): Boolean {
        recorder.prepare(pcmPath)
        recorder.startRecording()
        onRecording(recorder.isActive())
        return recorder.isActive()
    }

    /** Keeps [file] as the recording to hand on once it has stopped. */
    fun keepRecording(file: File): Boolean {
        recording = file
        return true
    }

    fun hasRecording(): Boolean = recording != null

    /** Stops the recording, by the user (1). */
    fun stopRecording() = recorder.stopRecording(1)

    /** Waits until the recording has stopped and its files are written. */
    suspend fun joinRecordingJob() {
        recorder.awaitStop()
        onRecording(false)
    }

    /** The stopped recording, once (its raw pcm deleted); null when none was kept or written. */
    fun takeRecording(): File? {
        val file = recording ?: return null
        recording = null
        recorder.resetState()
        File(file.path.substringBeforeLast('.') + ".pcm").delete()
        return file.takeIf { it.exists() }
    }
}

/**
 * Makes a recording's files in [outputDir] (its raw pcm and beside it the [audioFormat] file that
 * the recorder encodes) and starts it with [audioChunk]; [saveRecordingTask] keeps the encoded file.
 */
fun recordToDirectory(outputDir: File, audioFormat: String, audioChunk: (String) -> Boolean, saveRecordingTask: (File) -> Boolean) {
    outputDir.mkdirs()
    val name = "voice_input_" + UUID.randomUUID().toString().replace("-", "")
    if (audioChunk(File(outputDir, "$name.pcm").path)) saveRecordingTask(File(outputDir, "$name.$audioFormat"))
}
