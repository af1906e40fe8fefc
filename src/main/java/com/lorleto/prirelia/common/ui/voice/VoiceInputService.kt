/*
 * Runs a foreground microphone service that records one voice session per service instance and
 * then either discards the audio or hands it to VoiceSessionManager for transcription. An
 * ACTION_START intent claims the recording source from RecordingSourceController, goes foreground,
 * and starts a VoiceRecordingSession on the IO dispatcher. ACTION_CANCEL and ACTION_SEND intents
 * from the notification buttons pass through handleAction into finishRecording. A finish request
 * that arrives before the recorder has started is parked in pendingFinish and replayed once the
 * recorder is ready. finishRecording stops the recorder, releases the claim, and for chat sessions
 * transcribes and delivers in runSession while updating the notification; onDestroy ends the
 * session and releases whatever is still held.
 */
package com.lorleto.prirelia.common.ui.voice

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.IBinder
import android.os.SystemClock
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.lorleto.prirelia.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ChatMode
import unnamed.DebugLog
import unnamed.HiltVoiceInputService
import unnamed.RecordingSourceController
import unnamed.TextUtils3
import unnamed.ToastHelper
import unnamed.TranscriptionService
import unnamed.VoiceAction
import unnamed.VoiceRecordingSession
import unnamed.RecordingSourceController.RecordingSourceType
import unnamed.cleanTranscript
import unnamed.describeError

/**
 * Implements CoroutineScope by delegating to serviceScope, a MainScope, so the bare launch calls
 * below run on the main dispatcher and are all cancelled together at the end of onDestroy.
 */
@AndroidEntryPoint
class VoiceInputService :
    HiltVoiceInputService(),
    CoroutineScope {
    private val serviceScope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = serviceScope.coroutineContext

    @Inject
    lateinit var recordingOwnership: RecordingSourceController

    /**
     * Set by the first accepted ACTION_START and never cleared in this class. While it is
     * non-null, every later ACTION_START is refused, and CANCEL or SEND intents must carry this
     * same id to have any effect.
     */
    @Volatile
    private var sessionId: String? = null
    /**
     * Comes from the start intent. EDITOR turns SEND into TRANSCRIBE, and only CHAT sessions get
     * transcription and delivery in runSession.
     */
    private var owner: ChatMode? = null
    /**
     * Claim held from start until the recorder has stopped. finishRecording and onDestroy each
     * null this field before releasing the claim, so whichever runs first releases it and the
     * other finds nothing left to release.
     */
    private var pendingRecording: RecordingSourceController.Claim? = null

    @Volatile
    private var recorder: VoiceRecordingSession? = null

    @Volatile
    private var recordingJob: Job? = null

    @Volatile
    private var finishJob: Job? = null

    /**
     * True only between a successful startRecording and the start of finishJob. While it is false,
     * finishRecording stores the request in pendingFinish instead of stopping the recorder.
     */
    @Volatile
    private var recorderReady = false

    /**
     * Null means no finish is waiting. True or false is the convertToText value of a finish that
     * was requested before the recorder was ready.
     */
    @Volatile
    private var pendingFinish: Boolean? = null

    /**
     * Becomes true once a done notification is posted. stopVoiceService then detaches the
     * notification instead of removing it, so the result stays visible after the service stops.
     */
    private var notificationShown = false
    private var notificationManager: NotificationManager? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()

        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Low importance keeps the ongoing recording notification from making a sound on each
        // chronometer or state update.
        notificationManager?.createNotificationChannel(
            NotificationChannel(
                CHANNEL_ID,
                getString(R.string.voice_input_recording),
                NotificationManager.IMPORTANCE_LOW,
            ),
        )
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        val action = intent?.action
        // A restart with a null intent, or an intent without an action, has nothing to do.
        // stopSelf(startId) stops only if no newer command has arrived since.
        if (intent == null || action == null) {
            stopSelf(startId)
            return START_NOT_STICKY
        }

        when (action) {
            ACTION_START -> {
                // A missing session id ends the command. So does an owner string that is not a
                // ChatMode constant, because valueOf throws and runCatching turns that into null.
                val requestedSessionId = intent.getStringExtra(EXTRA_SESSION_ID)
                    ?: return stopSelf().let { START_NOT_STICKY }
                val requestedOwner = intent.getStringExtra(EXTRA_OWNER)
                    ?.let { owner -> runCatching { ChatMode.valueOf(owner) }.getOrNull() }
                    ?: return stopSelf().let { START_NOT_STICKY }

                // A start for a different id while a session is running ends that requested
                // session in TranscriptionService and leaves the running one alone. A repeat of
                // the current id is ignored.
                if (sessionId != null) {
                    if (sessionId != requestedSessionId) {
                        TranscriptionService.endSession(requestedSessionId)
                    }
                    return START_NOT_STICKY
                }

                sessionId = requestedSessionId
                owner = requestedOwner
                // A null claim means the source is not available to this session. The service then
                // reports busy, with separate wording for the editor, and stops.
                pendingRecording = recordingOwnership.claim(requestedSessionId)
                if (pendingRecording == null) {
                    TranscriptionService.endSession(requestedSessionId)
                    val message = if (requestedOwner == ChatMode.EDITOR) {
                        R.string.voice_input_busy_editor
                    } else {
                        R.string.voice_input_busy
                    }
                    ToastHelper.showCustomToast(this, getString(message))
                    // Every start failure in this branch takes the same three steps: end the
                    // transcription session, call markRecording for the id, and stop.
                    VoiceSessionManager.markRecording(requestedSessionId)
                    stopSelf()
                    return START_NOT_STICKY
                }

                try {
                    // startForeground can throw, for example when a foreground service may not be
                    // started from the app's current state. The claim is still held at that point
                    // and is released in onDestroy, because recorder is still null.
                    startForeground(
                        NOTIFICATION_ID,
                        buildNotification(0L),
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE,
                    )
                } catch (error: Exception) {
                    DebugLog.logMessage(
                        "VoiceInputService foreground start failed: ${error.message}",
                        "OnPrireLia",
                    )
                    TranscriptionService.endSession(requestedSessionId)
                    VoiceSessionManager.markRecording(requestedSessionId)
                    stopSelf()
                    return START_NOT_STICKY
                }
                // The recorder tag is built from the owner; for example, ChatMode.EDITOR gives
                // "voice_input_editor".
                val activeRecorder = VoiceRecordingSession(
                    applicationContext,
                    "voice_input_${requestedOwner.name.lowercase()}",
                    7,
                    // VoiceStateLambda's service kind, on the source this service holds: the phone
                    // records unless the ring or the card is the source.
                    { recordingOwnership.sourceState.value?.type.let { it != RecordingSourceType.RING && it != RecordingSourceType.CARD } },
                )
                // The recorder is stored before it starts so that finishRecording and onDestroy
                // can reach it. recorderReady stays false until startRecording returns.
                recorder = activeRecorder
                launch(Dispatchers.IO) {
                    try {
                        activeRecorder.startRecording()
                    } catch (_: CancellationException) {
                        recorder = null
                        recorderReady = false
                        pendingFinish = null
                        return@launch
                    } catch (error: Exception) {
                        recorder = null
                        recorderReady = false
                        pendingFinish = null
                        stopVoiceService()
                        VoiceSessionManager.markRecording(requestedSessionId)
                        return@launch
                    }
                    // recorderReady is set before the pending finish is checked. A finish that
                    // arrives after this point runs directly, and one that arrived earlier is
                    // replayed below, so neither is lost. checkNotNull throws if the started
                    // recorder exposes no recording job.
                    recorderReady = true
                    recordingJob = checkNotNull(activeRecorder.recordingJob)
                    // A finish request that arrived before the recorder was ready is handled now,
                    // on the main thread where finish requests are queued.
                    withContext(Dispatchers.Main) {
                        // For example, if Send is tapped 100 ms after start, pendingFinish is
                        // true, and here finishRecording(sessionId, true) runs once the recorder
                        // is up.
                        pendingFinish?.let { convertToText ->
                            pendingFinish = null
                            finishRecording(sessionId, convertToText)
                        }
                    }
                }
                return START_NOT_STICKY
            }

            ACTION_CANCEL, ACTION_SEND -> {
                // Notification actions for a service with no session only stop it.
                if (sessionId == null) {
                    stopSelf(startId)
                    return START_NOT_STICKY
                }
                handleAction(
                    intent.getStringExtra(EXTRA_SESSION_ID),
                    when {
                        intent.action == ACTION_CANCEL -> VoiceAction.CANCEL
                        owner == ChatMode.EDITOR -> VoiceAction.TRANSCRIBE
                        else -> VoiceAction.SEND
                    },
                )
                return START_NOT_STICKY
            }
        }

        stopSelf(startId)
        return START_NOT_STICKY
    }

    /**
     * Runs on every stop path. Cleanup is launched on the recorder itself, used as a coroutine
     * scope, because serviceScope is cancelled at the end of this method. The claim is released
     * only after the recording job has joined and the recorder has been reset.
     */
    override fun onDestroy() {
        sessionId?.let { TranscriptionService.endSession(it) }
        recordingJob?.cancel()
        val claimedRecording = pendingRecording
        pendingRecording = null
        val activeRecorder = recorder
        if (activeRecorder != null) {
            // A recorder that is still active is stopped with convertToText false, so its audio is
            // not transcribed.
            if (activeRecorder.isActive) activeRecorder.finishRecording(0, false)
            activeRecorder.launch {
                activeRecorder.joinRecordingJob()
                activeRecorder.reset()
                claimedRecording?.let { recordingOwnership.release(it) }
            }
        } else {
            claimedRecording?.let(recordingOwnership::release)
        }
        recorder = null
        super.onDestroy()
        serviceScope.cancel()
    }

    private fun handleAction(
        requestedSessionId: String?,
        action: VoiceAction,
    ) {
        // Actions whose id does not match the running session are dropped.
        if (requestedSessionId == null || requestedSessionId != sessionId) return
        val state = VoiceSessionManager.state.value
        // A cancel is handled here when the manager is already transcribing or its current session
        // is another one. A transcribing session is cancelled in the manager, any finish job is
        // cancelled, and the service stops.
        if (action == VoiceAction.CANCEL) {
            val transcribing = state is VoiceSessionState.Transcribing
            if (transcribing || requestedSessionId != getSessionId(state)) {
                if (state is VoiceSessionState.Transcribing) {
                    VoiceSessionManager.cancelSession(this, state.owner, requestedSessionId)
                }
                finishJob?.cancel()
                stopVoiceService()
                return
            }
        }
        // Otherwise the manager's stopRecording decides. A Finalizing state for the same id is
        // used when stopRecording returns nothing, and the action is dropped if neither exists.
        // preserveAudio then becomes convertToText.
        val pendingSession = VoiceSessionManager.stopRecording(requestedSessionId, action)
            ?: (VoiceSessionManager.state.value as? VoiceSessionState.Finalizing)
                ?.takeIf { it.sessionId == requestedSessionId }
            ?: return
        finishRecording(pendingSession.sessionId, pendingSession.preserveAudio)
    }

    private fun finishRecording(
        requestedSessionId: String?,
        convertToText: Boolean,
    ) {
        if (requestedSessionId == null || requestedSessionId != sessionId) return

        // finishJob is never reset, so only the first finish for a session takes effect.
        if (finishJob != null) return

        val activeRecorder = recorder
        if (activeRecorder == null || !recorderReady) {
            pendingFinish = convertToText
            return
        }

        // The recording job is cancelled before the recorder is told to finish.
        recordingJob?.cancel()
        finishJob = launch {
            try {
                recorderReady = false
                // Stopping and joining happen on IO and complete before the claim is released.
                // This way the source is given up only after the recorder has stopped using it.
                withContext(Dispatchers.IO) {
                    activeRecorder.finishRecording(if (convertToText) 1 else 0, convertToText)
                    activeRecorder.joinRecordingJob()
                }
                pendingRecording?.let { claim ->
                    pendingRecording = null
                    recordingOwnership.release(claim)
                }

                if (convertToText) {
                    val preparedSession = activeRecorder.claimTranscription()
                    // With no prepared transcription, the session is reported through
                    // markRecording, and the finally block still resets the recorder and stops the
                    // service.
                    if (preparedSession == null) {
                        VoiceSessionManager.markRecording(requestedSessionId)
                        return@launch
                    }
                    VoiceSessionManager.finishRecording(
                        requestedSessionId,
                        preparedSession,
                        activeRecorder.durationMillis.value,
                    )
                    // Editor sessions end after the prepared session is handed to the manager.
                    // Chat sessions are transcribed here, but only when tryStartDelivery returns a
                    // Transcribing state.
                    if (owner == ChatMode.CHAT) {
                        VoiceSessionManager.tryStartDelivery(
                            ChatMode.CHAT,
                            requestedSessionId,
                        )?.let { runSession(it) }
                    }
                } else {
                    VoiceSessionManager.clearSession(requestedSessionId)
                }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                DebugLog.logMessage(
                    "VoiceInputService stop failed: ${error.message}",
                    "OnPrireLia",
                )
                VoiceSessionManager.markRecording(requestedSessionId)
            } finally {
                activeRecorder.reset()
                stopVoiceService()
            }
        }
    }

    /**
     * Runs inside finishJob on the main thread. It switches the notification to processing,
     * transcribes on IO, then delivers the cleaned and trimmed text unless the manager has moved
     * to another session. A blank result shows a toast instead of delivering.
     */
    private suspend fun runSession(session: VoiceSessionState.Transcribing) {
        notificationManager?.notify(
            NOTIFICATION_ID,
            buildNotification(session.durationMs, processing = true),
        )
        try {
            val transcript = withContext(Dispatchers.IO) {
                VoiceSessionManager.transcribe(this@VoiceInputService, session)
            }
            val text = cleanTranscript(transcript).trim()
            // The session was replaced while transcribing.
            if (getSessionId(VoiceSessionManager.state.value) != session.sessionId) return
            if (text.isBlank()) {
                ToastHelper.showToastResource(this, R.string.voice_error_empty)
            } else {
                // shouldSend is read from the latest Transcribing state when there is one, and
                // falls back to the session passed in.
                val current = VoiceSessionManager.state.value as? VoiceSessionState.Transcribing
                VoiceSessionManager.deliverPending(
                    applicationContext,
                    session.sessionId,
                    text,
                    (current ?: session).shouldSend,
                )
            }
            val result = VoiceSessionManager.resultFlow.value
            // The done notification is posted only when the manager's result belongs to this
            // session and either has a server session id or records a failed send.
            if (result != null && result.recordingSessionId == session.sessionId && (result.serverSessionId != null || result.sendFailed)) {
                notificationShown = true
                notificationManager?.notify(
                    NOTIFICATION_ID,
                    buildNotification(session.durationMs, processing = true, done = true),
                )
            }
            // This runs for blank transcripts too, but not after the early return for a replaced
            // session.
            VoiceSessionManager.finishSession(session.sessionId, session.files)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // On failure the error description is handed to beginDelivery. The done notification
            // is shown only if the manager then reports Failed for this session.
            VoiceSessionManager.beginDelivery(
                session.owner,
                session.sessionId,
                session.files,
                session.durationMs,
                describeError(error),
            )
            val failed = VoiceSessionManager.state.value as? VoiceSessionState.Failed
            if (failed?.sessionId == session.sessionId) {
                notificationShown = true
                notificationManager?.notify(
                    NOTIFICATION_ID,
                    buildNotification(session.durationMs, processing = true, done = true),
                )
            }
        }
    }

    private fun createPendingIntent(
        requestCode: Int,
        action: String,
    ): PendingIntent {
        // The data URI holds the session id and the action, so pending intents for different
        // sessions or actions never match under Intent.filterEquals. For a session "abc", the
        // cancel URI ends in "/abc/com.lorleto.prirelia.voice.CANCEL".
        val intent = Intent(this, VoiceInputService::class.java)
            .setAction(action)
            .setData(Uri.parse("prirelia-voice://session/$sessionId/$action"))
            .putExtra(EXTRA_SESSION_ID, sessionId)
        return PendingIntent.getService(
            this,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }

    /**
     * Builds one of three forms. Recording uses custom views with a running chronometer and cancel
     * and send buttons. Processing shows the title, the elapsed time, and a Cancel action. Done
     * shows a dismissible notification with no actions.
     */
    private fun buildNotification(
        elapsedMillis: Long,
        processing: Boolean = false,
        done: Boolean = false,
    ): Notification {
        val selectedSessionId = sessionId
        // The resume intent is copied under the manager's lock, and only while the manager's
        // current session is this one. Otherwise the notification has no content intent.
        val resumeIntent = if (selectedSessionId != null) {
            synchronized(VoiceSessionManager.lock) {
                val intent = VoiceSessionManager.resumeIntent
                if (getSessionId(VoiceSessionManager.state.value) == selectedSessionId && intent != null) {
                    Intent(intent)
                } else {
                    null
                }
            }
        } else {
            null
        }
        val openPendingIntent = resumeIntent?.let {
            PendingIntent.getActivity(
                this,
                REQUEST_CONTENT,
                it,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
        }

        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
        builder.setSmallIcon(R.drawable.keyboard_recording_notification)
        builder.setGroup(CHANNEL_ID)
        // The title is chosen in priority order: done, then recording, then retrying if the
        // current Transcribing state is a retry, and transcribing otherwise.
        val title = when {
            done -> R.string.voice_input_done
            !processing -> R.string.voice_input_recording
            (VoiceSessionManager.state.value as? VoiceSessionState.Transcribing)?.isRetry == true -> R.string.voice_input_retrying
            else -> R.string.voice_input_transcribing
        }
        builder.setContentTitle(getString(title))
        builder.setShowWhen(false)
        builder.setOngoing(!done)
        builder.setAutoCancel(done)
        builder.setOnlyAlertOnce(true)
        builder.setSilent(true)
        builder.setContentIntent(openPendingIntent)

        if (!processing && !done) {
            val collapsedRemoteView = RemoteViews(packageName, R.layout.voice_input_notification)
            val expandedRemoteView = RemoteViews(packageName, R.layout.voice_input_notification_big)
            // The base is set back by the elapsed time so the chronometer counts on from it. For
            // example, 5000 ms shows 0:05 and keeps running.
            val chronometerBase = SystemClock.elapsedRealtime() - elapsedMillis
            for (views in listOf(collapsedRemoteView, expandedRemoteView)) {
                views.setChronometer(R.id.voice_input_chronometer, chronometerBase, null, true)
                if (openPendingIntent != null) {
                    views.setOnClickPendingIntent(R.id.voice_input_open, openPendingIntent)
                }
            }
            // Cancel and send are only on the expanded view. The collapsed view only opens the
            // resume intent.
            expandedRemoteView.setOnClickPendingIntent(
                R.id.voice_input_cancel,
                createPendingIntent(REQUEST_CANCEL, ACTION_CANCEL),
            )
            expandedRemoteView.setOnClickPendingIntent(
                R.id.voice_input_send_button,
                createPendingIntent(REQUEST_SEND, ACTION_SEND),
            )
            builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            builder.setCustomContentView(collapsedRemoteView)
            builder.setCustomBigContentView(expandedRemoteView)
            return builder.build()
        }

        builder.setContentText(TextUtils3.formatDuration(elapsedMillis))
        if (!done) {
            builder.addAction(
                0,
                getString(R.string.cancel),
                createPendingIntent(REQUEST_CANCEL, ACTION_CANCEL),
            )
        }
        return builder.build()
    }

    /**
     * Detaching keeps a posted done notification after the service stops; otherwise the
     * notification is removed with the service.
     */
    private fun stopVoiceService() {
        stopForeground(
            if (notificationShown) STOP_FOREGROUND_DETACH else STOP_FOREGROUND_REMOVE,
        )
        stopSelf()
    }

    companion object {
        private const val CHANNEL_ID = "voice_input_recording"
        /**
         * Every notify call reuses NOTIFICATION_ID, so each state replaces the same notification.
         * The request codes differ from one another so that the content, cancel, and send pending
         * intents stay separate.
         */
        private const val NOTIFICATION_ID = 2147
        private const val REQUEST_CONTENT = 2148
        private const val REQUEST_CANCEL = 2149
        private const val REQUEST_SEND = 2150

        private const val EXTRA_SESSION_ID = "voice_session_id"
        private const val EXTRA_OWNER = "voice_owner"

        private const val ACTION_START = "com.lorleto.prirelia.voice.START"
        private const val ACTION_CANCEL = "com.lorleto.prirelia.voice.CANCEL"
        private const val ACTION_SEND = "com.lorleto.prirelia.voice.SEND"
    }

}
