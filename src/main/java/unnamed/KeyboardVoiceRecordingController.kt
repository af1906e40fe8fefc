package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaRecorder
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.lorleto.prirelia.keyboard.ime.KeyboardMicrophonePermissionActivity
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException

/**
 * The voice keyboard's recording: records the microphone into a file, hands the recording over to
 * be polished into text, and reports the text (or the failure, or that nothing was said) to the
 * input method service.
 * onPolished gets the text, the assistant's input (the selected text, if any), whether to add it
 * to the dictionary, the input generation the recording started in and the selection revision
 * the assistant's input was read at.
 */
class KeyboardVoiceRecordingController(
    val appContext: Context,
    val onPolished: (String, String, Boolean, Long, Long?) -> Unit,
    private val onFailure: () -> Unit,
    val onNoSpeech: () -> Unit,
) {
    /**
     * The assistant's input for the session being recorded: the selection, read off the main
     * thread by job, valid while shouldCommit holds.
     */
    class AssistantSnapshot(
        val tokenResolver: CachedTokenResolver,
        val selectionRevision: Long,
        val job: Deferred<String?>,
        val shouldCommit: () -> Boolean,
    )

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val container: ConfigManager = ConfigManager.getInstance(appContext)
    /** Observable, so the keyboard's panel follows it. */
    var state by mutableStateOf(RecordingState.Idle)
    @Volatile
    var stopped = false
    var assistantSnapshot: AssistantSnapshot? = null
    var recordingFile: File? = null
    var uploadFile: File? = null
    /** Bumped by every submission and reset; a result for an older value is dropped. */
    var cancelGeneration = 0
    var recorder: MediaRecorder? = null
    private var whisperMode = false
    private var generation = 0L

    /** Whisper mode records with the gain a quiet voice needs (the voice-recognition source). */
    fun setWhisperMode(enabled: Boolean) {
        whisperMode = enabled
    }

    /** The selected text, when the assistant works on the selection and the field is unchanged. */
    suspend fun polishAssistantText(useSelection: Boolean, selectedText: () -> String?, shouldCommit: () -> Boolean): String? {
        if (!useSelection || !shouldCommit()) return null
        return selectedText()?.takeUnless { it.isBlank() }
    }

    /**
     * Records when the microphone may be used; otherwise asks for it first (with the notification
     * permission the recording's notice needs) on the keyboard's permission screen, and records
     * once it is granted, as long as nothing reset the request meanwhile.
     */
    fun startRecording(generation: Long) {
        if (stopped) return
        this.generation = generation
        if (appContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED ||
            PermissionRequests.shouldRequestNotifications(appContext)
        ) {
            state = RecordingState.Requesting
            val request = cancelGeneration
            val requestId = generateRequestId()
            synchronized(PermissionRequests.LOCK) {
                PermissionRequests.PENDING_REQUESTS[requestId] = { granted: Boolean ->
                    scope.launch {
                        if (request == cancelGeneration && state == RecordingState.Requesting) {
                            if (granted) startRecording(generation) else state = RecordingState.Idle
                        }
                    }
                }
            }
            appContext.startActivity(
                Intent(appContext, KeyboardMicrophonePermissionActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("keyboard_microphone_permission_request_id", requestId),
            )
            return
        }
        state = RecordingState.Starting
        val request = cancelGeneration
        // The microphone records in the foreground service; recording begins once it is up.
        VoiceTelemetry.start(appContext) { ready ->
            if (request != cancelGeneration || state != RecordingState.Starting) return@start
            if (ready) {
                record()
            } else {
                state = RecordingState.Error
                onFailure()
            }
        }
    }

    private fun record() {
        val file = File(appContext.cacheDir, "keyboard_voice/${System.currentTimeMillis()}.m4a")
        file.parentFile?.mkdirs()
        val mediaRecorder = MediaRecorder(appContext)
        try {
            mediaRecorder.setAudioSource(
                if (whisperMode) MediaRecorder.AudioSource.VOICE_RECOGNITION else MediaRecorder.AudioSource.MIC,
            )
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setOutputFile(file.path)
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (e: Exception) {
            mediaRecorder.release()
            file.delete()
            VoiceTelemetry.stop(appContext)
            state = RecordingState.Error
            onFailure()
            return
        }
        recorder = mediaRecorder
        recordingFile = file
        state = RecordingState.Recording
    }

    fun stopRecording() {
        val mediaRecorder = recorder ?: return
        recorder = null
        runCatching { mediaRecorder.stop() }
        mediaRecorder.release()
        VoiceTelemetry.stop(appContext)
        val file = recordingFile
        if (file == null) {
            state = RecordingState.Idle
            return
        }
        submitSentencePolish(++cancelGeneration, generation, file)
    }

    /**
     * Hands the recording over to be polished into text (VoicePolisher: the server's sentence
     * polish, under a new session id; the keyboard keeps no polish level, so it asks for the
     * editor's default, "deep"). The text goes to the field; a blank text is "no speech". A failed
     * polish keeps the recording, so a tap in the error state submits it again.
     */
    fun submitSentencePolish(token: Int, generation: Long, file: File) {
        uploadFile = file
        state = RecordingState.Uploading
        scope.launch {
            val snapshot = assistantSnapshot
            val assistantInput = snapshot?.job?.await()
            if (token != cancelGeneration || stopped) return@launch
            state = RecordingState.Polishing
            val text = try {
                withContext(Dispatchers.IO) {
                    VoicePolisher(appContext).polishSentence(file, generateRequestId(), "deep")
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            if (token != cancelGeneration || stopped) return@launch
            if (text == null) {
                state = RecordingState.Error
                onFailure()
                return@launch
            }
            file.delete()
            recordingFile = null
            uploadFile = null
            assistantSnapshot = null
            state = RecordingState.Idle
            if (text.isBlank()) {
                onNoSpeech()
            } else {
                state = RecordingState.Committing
                onPolished(text, assistantInput.orEmpty(), false, generation, snapshot?.selectionRevision)
                state = RecordingState.Idle
            }
        }
    }

    /** Stops any recording, drops its files and any pending result, and returns to Idle. */
    fun reset() {
        cancelGeneration++
        recorder?.let { runCatching { it.stop() }; it.release() }
        recorder = null
        VoiceTelemetry.stop(appContext)
        recordingFile?.delete()
        recordingFile = null
        uploadFile = null
        assistantSnapshot?.job?.cancel()
        assistantSnapshot = null
        state = RecordingState.Idle
    }
}

/** A snapshot of the signed-in session, which resolves while the same user and token hold. */
fun ConfigManager.tokenResolver(): CachedTokenResolver =
    CachedTokenResolver(uid.orEmpty().trim(), accessToken.orEmpty(), 0L) { 0L }

/**
 * Records a polished voice input in the user's keyboard history (KeyboardHistoryStore), while the
 * session holds: a new entry of the text, typed into [packageName]; an assistant's input when
 * there was one (the selection it worked on).
 */
suspend fun ConfigManager.recordPolishedVoiceInput(
    tokenResolver: CachedTokenResolver,
    userId: String,
    text: String,
    packageName: String,
    input: String,
    addToDictionary: Boolean,
) {
    tokenResolver.resolve(uid, accessToken.orEmpty())
    val entry = KeyboardHistoryStore.Entry(
        UUID.randomUUID().toString().replace("-", ""),
        text,
        packageName,
        System.currentTimeMillis(),
        mode = if (input.isBlank()) "transcription" else "assistant",
        platform = "android",
    )
    synchronized(KeyboardHistoryStore.lock) {
        KeyboardHistoryStore(context).writeEntry(userId, entry)
    }
}
