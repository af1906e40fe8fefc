package com.lorleto.prirelia.common.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.lorleto.prirelia.R
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.AudioRecorder2
import unnamed.ConfigManager
import unnamed.RecordingMarker

/**
 * The notes' recording session, a bound foreground service (the first commit lacks it; written from
 * the audio note page's calls: AddAudioNoteActivity, RecordServiceConnection, AudioPathCollector,
 * StopServiceAction). The page starts it (AudioRecorderService, on BaseRecorderService), binds to
 * it and starts the recording; the recording itself is the phone's recorder, [AudioRecorder2]: the
 * microphone into a PCM file in the user's Records folder with the M4A beside it. A stop publishes
 * the M4A's path on [pathState], which the page saves as the note's recording, and closing the
 * session ends the service.
 */
abstract class RecordingService : Service(), CoroutineScope by MainScope() {

    /** The session as the page sees it. */
    enum class State { IDLE, RECORDING, PAUSED, STOPPED, FAILED }

    /** Where the recording's file stands once recording is over. */
    enum class RecordingState { RECORDING, FINALIZING, FINISHED }

    /** What the page asked for when it started the session ("source", "record_mode", the note's context). */
    data class SessionPath(
        val noteId: String?,
        val eventId: String?,
        val parentId: String?,
        val tags: List<String>,
        val fromNoteDetail: Boolean,
        val sourceKey: String?,
    )

    /** A step between recording and the next (the page's callers compare it to IDLE only). */
    enum class RecordingPhase { IDLE }

    /** A finished recording waiting to be saved by the page. */
    data class PendingPath(val path: String)

    inner class RecordingBinder : Binder() {
        fun getService(): RecordingService = this@RecordingService
    }

    companion object {
        /** The live session, if any (set as it starts, cleared as it closes). */
        @JvmField
        val currentService = MutableStateFlow<RecordingService?>(null)

        val current: StateFlow<RecordingService?> get() = currentService

        /** The recorder of the live session. */
        @JvmField
        val currentRecorder = MutableStateFlow<AudioRecorder2?>(null)

        const val NOTIFICATION_ID = 102
        const val CHANNEL_ID = "recording_session"
    }

    private val binder = RecordingBinder()

    val sessionId: String = UUID.randomUUID().toString()
    val memoId: String = UUID.randomUUID().toString()
    val memoClientId: String = memoId

    val state = MutableStateFlow(State.IDLE)
    val recordingState = MutableStateFlow(RecordingState.RECORDING)

    var recorder: AudioRecorder2? = null
        private set

    var path: SessionPath? = null
        private set

    /** The M4A of the finished recording; null while recording. */
    val pathState = MutableStateFlow<String?>(null)
    var pathConsumed = false
    var pendingPath: PendingPath? = null
        private set

    val markers: MutableList<RecordingMarker> = mutableListOf()
    val attachments: MutableList<String> = mutableListOf()
    val language = MutableStateFlow("")
    val titleState = MutableStateFlow("")
    /** Whether no page shows the session. */
    val detached = MutableStateFlow(false)
    var recordingTitle: String? = null
    /** What records: the phone's recorder records the microphone. */
    val audioSource: StateFlow<unnamed.AudioSource> = MutableStateFlow(unnamed.AudioSource.MICROPHONE)
    val phase: StateFlow<RecordingPhase> = MutableStateFlow(RecordingPhase.IDLE)
    /** A message for the page to show once; none is set by the phone's recording. */
    val message: StateFlow<String?> = MutableStateFlow(null)
    /** The pictures taken or picked while recording (the page's [attachments]). */
    val photoPaths: List<String> get() = attachments
    var eventId: String? = null
    var tags: List<String> = emptyList()

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null && path == null) {
            path = SessionPath(
                intent.getStringExtra("noteId"),
                intent.getStringExtra("eventId"),
                intent.getStringExtra("parentId"),
                intent.getStringArrayListExtra("tags") ?: emptyList(),
                intent.getBooleanExtra("fromNoteDetail", false),
                intent.getStringExtra("source"),
            )
        }
        currentService.value = this
        showNotification()
        return START_NOT_STICKY
    }

    private fun showNotification() {
        val manager = getSystemService(NotificationManager::class.java)
        manager?.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Recording", NotificationManager.IMPORTANCE_LOW))
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.drawable_ic_graphic_eq)
            .setContentTitle(getString(R.string.app_name))
            .setOngoing(true)
            .setSilent(true)
            .build()
        startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
    }

    /** The user's Records folder, where the recordings are made. */
    private fun recordsDir(uid: String): File =
        File(File(getExternalFilesDir(null), uid), "Records").apply { mkdirs() }

    /** Starts recording the microphone for [uid]; a second call while recording does nothing. */
    fun startRecording(uid: String) {
        if (recorder != null) return
        val audioRecorder = AudioRecorder2("recording_service")
        recorder = audioRecorder
        currentRecorder.value = audioRecorder
        audioRecorder.prepare(File(recordsDir(uid.ifEmpty { ConfigManager.getInstance(this).uid() ?: "" }), "$sessionId.pcm").path)
        audioRecorder.startRecording()
        state.value = State.RECORDING
    }

    fun pauseRecording() {
        val audioRecorder = recorder ?: return
        audioRecorder.pauseRecording(this, true)
        state.value = State.PAUSED
    }

    fun resumeRecording() {
        val audioRecorder = recorder ?: return
        audioRecorder.resumeRecording(this, true)
        state.value = State.RECORDING
    }

    /**
     * Stops the recording; once the recorder has written it, the M4A's path is published on
     * [pathState] (kept as [pendingPath] until the page has saved it). With [discard] the files go
     * and no path is published.
     */
    fun stopRecording(discard: Boolean = false) {
        val audioRecorder = recorder ?: return
        if (state.value == State.STOPPED) return
        recordingState.value = RecordingState.FINALIZING
        audioRecorder.stopRecording(1)
        launch(Dispatchers.IO) {
            audioRecorder.awaitStop()
            val pcm = audioRecorder.pcmPath?.let { File(it) }
            val m4a = pcm?.let { File(it.path.removeSuffix(".pcm") + ".m4a") }
            pcm?.delete()
            state.value = State.STOPPED
            recordingState.value = RecordingState.FINISHED
            if (discard || m4a == null || !m4a.isFile || m4a.length() == 0L) {
                m4a?.delete()
                if (!discard) state.value = State.FAILED
                return@launch
            }
            pendingPath = PendingPath(m4a.path)
            pathState.value = m4a.path
        }
    }

    /** The finished recording's path, as the page's log names it. */
    val pathResultFlow: StateFlow<String?> get() = pathState

    /** Pictures for the marker [markerId]: they join its pictures; the marker, or null when there is none. */
    fun addMarkerImages(markerId: String, images: List<String>): RecordingMarker? {
        val marker = markers.firstOrNull { it.id == markerId } ?: return null
        marker.images = marker.images + images
        return marker
    }

    /** The page saved [path]: it is no longer pending. */
    fun clearPendingPath(path: String) {
        if (pendingPath?.path == path) pendingPath = null
    }

    /** Whether the page may leave: always, the recording goes on in the service. */
    fun requestExit(force: Boolean): Boolean = true

    /** The session's state lives in the service: nothing to write while it runs. */
    fun persistDraft() {}

    /**
     * Ends the session: a recording still running stops unkept (stop mode 0, on which the page
     * closes), the notification goes and the service stops.
     */
    suspend fun closeSession() {
        recorder?.takeIf { it.isActive() }?.let {
            it.stopRecording(0)
            it.awaitStop()
        }
        if (currentService.value === this) currentService.value = null
        if (currentRecorder.value === recorder) currentRecorder.value = null
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    override fun onDestroy() {
        if (currentService.value === this) currentService.value = null
        cancel()
        super.onDestroy()
    }
}
