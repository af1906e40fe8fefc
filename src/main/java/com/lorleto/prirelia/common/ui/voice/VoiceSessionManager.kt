/*
 * Runs a single voice-input session at a time as a state machine held in one StateFlow, moving
 * from Idle through Starting, Recording, Finalizing, PendingTranscription and Transcribing, to
 * Failed or back to Idle. Callers start a session from a visible activity, which launches
 * VoiceInputService with a fresh session id. The service then reports back through
 * resetAudioLevels, finishRecording and the delivery methods, each of which acts only when the id
 * still matches the current state. Transcripts go to the captured target either through a
 * registered live callback or through sendMessage, and the result is published on a second flow.
 * Most transitions run under one shared lock, and the session id is carried across activity
 * recreation through the activity intent and the saved-state Bundle.
 */
package com.lorleto.prirelia.common.ui.voice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import helper.ActivityUtils
import com.lorleto.prirelia.common.ui.ask.replaceSelection
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.UUID
import kotlinx.coroutines.MainScope
import unnamed.AudioFiles
import unnamed.BaseActivity
import unnamed.ChatMode
import unnamed.FailureReason
import unnamed.PendingTransferCache
import unnamed.PublishResultJob
import unnamed.RetryStatus
import unnamed.StringFlagHolder
import unnamed.TranscriptDeliveryBlock
import unnamed.TranscriptionService
import unnamed.VoiceAction
import unnamed.VoiceChatDestination
import unnamed.VoiceChatResult
import unnamed.VoiceChatTarget
import unnamed.VoicePolisher
import unnamed.sendMessage

/**
 * Every method that changes mutableState, except cancelSession, cancelForOwner and dispatchAction,
 * does so inside synchronized(lock); those three read state.value unlocked and then delegate to
 * locked methods.
 */
object VoiceSessionManager {
    /**
     * Intent actions sent to VoiceInputService; ACTION_RESUME is set only on resumeIntent.
     */
    private const val ACTION_START = "com.lorleto.prirelia.voice.START"
    private const val ACTION_SEND = "com.lorleto.prirelia.voice.SEND"
    private const val ACTION_CANCEL = "com.lorleto.prirelia.voice.CANCEL"
    private const val ACTION_RESUME = "com.lorleto.prirelia.voice.RESUME"
    /**
     * Used both as an Intent extra and as the saved-state Bundle key, so saveSessionId and
     * restoreSessionId round-trip the same key.
     */
    private const val EXTRA_VOICE_SESSION = "voice_session_id"
    private const val EXTRA_VOICE_OWNER = "voice_owner"
    /**
     * finishRecording compares with a strict less-than, so 999 ms fails as TOO_SHORT while 1000 ms
     * goes on to transcription.
     */
    private const val MIN_RECORDING_MILLIS = 1000L

    /**
     * deliverPending uses deliver instead of sendMessage only when token equals the target's
     * pageInstanceId and both noteId and sessionId of the destinations match.
     */
    data class LiveDelivery(
        val token: String,
        val destination: VoiceChatDestination,
        val deliver: suspend (String, Boolean) -> Unit,
    )

    /**
     * Guards mutableState, pendingRequest, resumeIntent and liveDelivery.
     */
    internal val lock = Any()
    internal val mutableState = MutableStateFlow<VoiceSessionState>(VoiceSessionState.Idle)
    val state = mutableState.asStateFlow()
    /**
     * name holds the armed session id and enabled flips to true on the first delivery, so each
     * session delivers at most once; startSession re-arms it with enabled false.
     */
    private val deliveryGuard = StringFlagHolder()

    /**
     * Mirrors resultState under its own monitor; deliverPending fills it and cancelJobs empties
     * it.
     */
    private val resultHolder = PendingTransferCache()
    internal val resultState = MutableStateFlow<VoiceChatResult?>(null)
    val resultFlow = resultState.asStateFlow()

    /**
     * MainScope runs the preparation and publish jobs on the main dispatcher.
     */
    private val scope = MainScope()
    /**
     * The target captured by startSession; deliverPending does nothing once resetSession has
     * cleared it.
     */
    private var pendingRequest: VoiceChatTarget? = null
    /**
     * resetSession cancels this only while no result exists, and cancelJobs only while no request
     * is pending, so the job outlives whichever of the two is cleared first.
     */
    private var preparationJob: Job? = null
    private var recognitionJob: Job? = null
    /**
     * Cleared every time a session returns to Idle.
     */
    internal var resumeIntent: Intent? = null
    internal var liveDelivery: LiveDelivery? = null

    /**
     * Compares the token first, so a stale owner cannot remove a newer registration.
     */
    fun clearLiveDelivery(sessionId: String) = synchronized(lock) {
        if (liveDelivery?.token == sessionId) liveDelivery = null
    }

    /**
     * Does not release audio files; cancelSession releases them before calling this.
     */
    fun clearSession(sessionId: String) = synchronized(lock) {
        if (state.value.sessionId == sessionId) {
            resetSession()
            resumeIntent = null
            mutableState.value = VoiceSessionState.Idle
        }
    }

    fun finishSession(sessionId: String, files: AudioFiles) = synchronized(lock) {
        if (state.value.sessionId == sessionId) {
            files.release()
            resetSession()
            resumeIntent = null
            mutableState.value = VoiceSessionState.Idle
        }
    }

    /**
     * Returns the new session id, or null when the activity is finishing or not at least STARTED,
     * when another session is not Idle, or when a CHAT session lacks an authorized target.
     */
    fun startSession(
        context: Context,
        owner: ChatMode,
        target: VoiceChatTarget?,
        trackBegin: Boolean,
    ): String? = synchronized(lock) {
        // The context must resolve to a ComponentActivity because its lifecycle and intent are
        // used below.
        val activity = ActivityUtils.findActivity(context) as? ComponentActivity ?: return@synchronized null
        if (activity.isFinishing || !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return@synchronized null
        }

        if (state.value !is VoiceSessionState.Idle) return@synchronized null
        if (owner == ChatMode.CHAT && (target == null || !target.verifyAuth(context))) {
            return@synchronized null
        }

        // A UUID string without its dashes, 32 characters long.
        val sessionId = UUID.randomUUID().toString().replace("-", "")
        pendingRequest = target
        synchronized(deliveryGuard) {
            deliveryGuard.name = sessionId
            deliveryGuard.enabled = false
        }

        if (target != null) {
            val applicationContext = context.applicationContext
            // Any earlier preparation is cancelled before the new target's collector starts.
            preparationJob?.cancel()
            preparationJob = scope.launch { WatchAccountCollector(applicationContext, target).run() }
        }

        // The id is put on the activity intent before the copy, so resumeIntent and saveSessionId
        // both carry it.
        activity.intent.putExtra(EXTRA_VOICE_SESSION, sessionId)
        // SINGLE_TOP with REORDER_TO_FRONT brings the existing activity instance forward rather
        // than stacking a new one.
        resumeIntent = Intent(activity.intent)
            .setClass(activity, activity::class.java)
            .setAction(ACTION_RESUME)
            .addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP
                    or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT,
            )
        mutableState.value = VoiceSessionState.Starting(owner, sessionId)
        if (trackBegin) {
            // Attach this voice session to a begun entry that has none yet.
            val recorder = TranscriptionService.recorder
            synchronized(recorder.lock) {
                val entry = recorder.journal.activeEntry
                if (entry != null && entry.beganAt != null && entry.voiceSessionId == null) {
                    entry.voiceSessionId = sessionId
                }
            }
        }

        val intent = Intent(context, VoiceInputService::class.java)
            .setAction(ACTION_START)
            .putExtra(EXTRA_VOICE_SESSION, sessionId)
            .putExtra(EXTRA_VOICE_OWNER, owner.name)

        // If the service cannot be started, the state ends as Failed with no files instead of
        // Idle. A new startSession is then refused until clearDelivery or clearSession returns it
        // to Idle.
        return@synchronized try {
            context.startForegroundService(intent)
            sessionId
        } catch (e: Exception) {
            TranscriptionService.discard(sessionId)
            resetSession()
            resumeIntent = null
            mutableState.value = VoiceSessionState.Failed(
                owner = owner,
                sessionId = sessionId,
                files = null,
                durationMs = 0L,
                reason = FailureReason.RECORDING,
            )
            null
        }
    }

    /**
     * This is the Starting to Recording transition. It creates 24 zero level samples and is
     * ignored for any other state or id.
     */
    fun resetAudioLevels(sessionId: String) = synchronized(lock) {
        val current = state.value
        if (current !is VoiceSessionState.Starting || current.sessionId != sessionId) return@synchronized
        val levels = MutableList(24) { 0f }
        mutableState.value = VoiceSessionState.Recording(
            owner = current.owner,
            sessionId = sessionId,
            durationMs = 0L,
            level = 0f,
            samples = levels,
        )
    }

    /**
     * State changes only when toFinalizingState yields a value; null tells dispatchAction not to
     * contact the service.
     */
    fun stopRecording(sessionId: String, action: VoiceAction): VoiceSessionState.Finalizing? = synchronized(lock) {
        state.value.toFinalizingState(sessionId, action)?.also { mutableState.value = it }
    }

    /**
     * Takes ownership of files: they are released unless they move into PendingTranscription.
     */
    fun finishRecording(sessionId: String, files: AudioFiles, durationMillis: Long) = synchronized(lock) {
        val current = state.value
        val owner = when (current) {
            is VoiceSessionState.Finalizing -> current.owner.takeIf { current.sessionId == sessionId }
            is VoiceSessionState.Recording -> current.owner.takeIf { current.sessionId == sessionId }
            else -> null
        }
        // A late report for a session that was cancelled or replaced only frees its audio.
        if (owner == null) {
            files.release()
            return@synchronized
        }

        // When the recording ended without an explicit stop, the state is still Recording and the
        // transcript is sent by default.
        val shouldSend = if (current is VoiceSessionState.Finalizing) current.shouldSend else true
        if (durationMillis < MIN_RECORDING_MILLIS) {
            files.release()
            mutableState.value = VoiceSessionState.Failed(
                owner = owner,
                sessionId = sessionId,
                files = null,
                durationMs = 0L,
                reason = FailureReason.TOO_SHORT,
            )
        } else {
            mutableState.value = VoiceSessionState.PendingTranscription(
                owner = owner,
                sessionId = sessionId,
                files = files,
                durationMs = durationMillis,
                shouldSend = shouldSend,
            )
        }
    }

    /**
     * Moves a matching Transcribing session to Failed with the given reason. It keeps the files
     * and the retry count so that tryStartDelivery or startDelivery can retry later.
     */
    fun beginDelivery(
        owner: ChatMode,
        sessionId: String,
        files: AudioFiles,
        durationMillis: Long,
        reason: FailureReason,
    ) = synchronized(lock) {
        val current = state.value
        if (current is VoiceSessionState.Transcribing && current.owner == owner && current.sessionId == sessionId) {
            mutableState.value = VoiceSessionState.Failed(
                owner = current.owner,
                sessionId = current.sessionId,
                files = files,
                durationMs = durationMillis,
                reason = reason,
                automaticNetworkRetryCount = current.automaticNetworkRetryCount,
            )
        }
    }

    /**
     * A first attempt from PendingTranscription keeps shouldSend and starts the retry count at 0.
     * A retry from Failed needs a retryable kind and kept files, and never auto-sends.
     */
    fun tryStartDelivery(owner: ChatMode, sessionId: String): VoiceSessionState.Transcribing? = synchronized(lock) {
        val current = state.value
        val next = when (current) {
            is VoiceSessionState.PendingTranscription -> if (
                current.owner == owner && current.sessionId == sessionId
            ) {
                VoiceSessionState.Transcribing(
                    owner = current.owner,
                    sessionId = current.sessionId,
                    files = current.files,
                    durationMs = current.durationMs,
                    shouldSend = current.shouldSend,
                    automaticNetworkRetryCount = 0,
                )
            } else {
                null
            }
            is VoiceSessionState.Failed -> if (
                current.owner == owner && current.sessionId == sessionId
            ) {
                // status.retryCount becomes the new automaticNetworkRetryCount; if files is null,
                // next stays null and the state is left as it is.
                current.toFailureInfo().takeIf { RetryStatus.RETRYABLE_KINDS.contains(it.kind) }?.let { status ->
                    current.files?.let {
                        VoiceSessionState.Transcribing(
                            owner = current.owner,
                            sessionId = current.sessionId,
                            files = it,
                            durationMs = current.durationMs,
                            shouldSend = false,
                            automaticNetworkRetryCount = status.retryCount,
                        )
                    }
                }
            } else {
                null
            }
            else -> null
        }

        if (next != null) {
            mutableState.value = next
        }
        return@synchronized next
    }

    /**
     * Automatic retry path: only a Failed session with files, and only when nextAutomaticRetry
     * returns a status.
     */
    fun startDelivery(owner: ChatMode, sessionId: String): VoiceSessionState.Transcribing? = synchronized(lock) {
        val current = state.value
        val next = if (
            current is VoiceSessionState.Failed && current.owner == owner && current.sessionId == sessionId &&
            current.files != null
        ) {
            current.toFailureInfo().nextAutomaticRetry()?.let { status ->
                current.files?.let {
                    VoiceSessionState.Transcribing(
                        owner = current.owner,
                        sessionId = current.sessionId,
                        files = it,
                        durationMs = current.durationMs,
                        shouldSend = false,
                        automaticNetworkRetryCount = status.retryCount,
                    )
                }
            }
        } else {
            null
        }

        if (next != null) mutableState.value = next
        next
    }

    /**
     * Marks any non-Idle session with this id as Failed with no files, which clearDelivery can
     * later return to Idle.
     */
    fun markRecording(sessionId: String) = synchronized(lock) {
        val owner = findOwner(state.value, sessionId) ?: return@synchronized
        mutableState.value = VoiceSessionState.Failed(
            owner = owner,
            sessionId = sessionId,
            files = null,
            durationMs = 0L,
            reason = FailureReason.RECORDING,
        )
    }

    /**
     * Does nothing when no session exists or another owner holds it.
     */
    fun cancelForOwner(context: Context, owner: ChatMode) {
        val current = state.value
        if (getOwner(current) != owner) return
        val sessionId = current.sessionId ?: return
        cancelSession(context, owner, sessionId)
    }

    /**
     * For Starting and Recording, the service is told to stop with a CANCEL, and its files come
     * back through finishRecording. In later states the files are released here.
     */
    fun cancelSession(context: Context, owner: ChatMode, sessionId: String) {
        when (val current = state.value) {
            is VoiceSessionState.Starting,
            is VoiceSessionState.Recording,
                -> if (getOwner(current) == owner && current.sessionId == sessionId) {
                sendAction(context, false)
            }

            is VoiceSessionState.Finalizing -> if (current.owner == owner && current.sessionId == sessionId) {
                // The state is cleared before CANCEL is sent, so audio the service still reports
                // through finishRecording no longer matches and is released there.
                clearSession(sessionId)
                context.startService(
                    Intent(context, VoiceInputService::class.java)
                        .setAction(ACTION_CANCEL)
                        .putExtra(EXTRA_VOICE_SESSION, sessionId),
                )
            }

            is VoiceSessionState.PendingTranscription -> if (
                current.owner == owner && current.sessionId == sessionId
            ) {
                // No service call is made, since the recording has already finished and
                // transcription has not started.
                current.files.release()
                clearSession(sessionId)
            }

            is VoiceSessionState.Transcribing -> if (current.owner == owner && current.sessionId == sessionId) {
                current.files.release()
                clearSession(sessionId)
                // The service is told to cancel because it may still be transcribing this session.
                context.startService(
                    Intent(context, VoiceInputService::class.java)
                        .setAction(ACTION_CANCEL)
                        .putExtra(EXTRA_VOICE_SESSION, sessionId),
                )
            }

            is VoiceSessionState.Failed -> if (current.owner == owner && current.sessionId == sessionId) {
                current.files?.release()
                clearSession(sessionId)
            }

            VoiceSessionState.Idle -> Unit
        }
    }

    /**
     * The service is contacted only after stopRecording has accepted the transition to Finalizing;
     * SEND or CANCEL follows action.shouldSend.
     */
    fun dispatchAction(context: Context, action: VoiceAction) {
        val sessionId = state.value.sessionId ?: return
        if (stopRecording(sessionId, action) == null) return
        val intent = Intent(context, VoiceInputService::class.java)
            .setAction(if (action.shouldSend) ACTION_SEND else ACTION_CANCEL)
            .putExtra(EXTRA_VOICE_SESSION, sessionId)
        context.startService(intent)
    }

    fun sendAction(context: Context, send: Boolean) = dispatchAction(
        context = context,
        action = if (send) VoiceAction.SEND else VoiceAction.CANCEL,
    )

    /**
     * Returns the owner only when the state carries this id; Idle and mismatched ids yield null.
     */
    fun findOwner(state: VoiceSessionState, sessionId: String): ChatMode? {
        when (state) {
            is VoiceSessionState.Starting -> if (state.sessionId == sessionId) return state.owner
            is VoiceSessionState.Recording -> if (state.sessionId == sessionId) return state.owner
            is VoiceSessionState.Finalizing -> if (state.sessionId == sessionId) return state.owner
            is VoiceSessionState.PendingTranscription -> if (state.sessionId == sessionId) return state.owner
            is VoiceSessionState.Transcribing -> if (state.sessionId == sessionId) return state.owner
            is VoiceSessionState.Failed -> if (state.sessionId == sessionId) return state.owner
            VoiceSessionState.Idle -> Unit
        }
        return null
    }

    /**
     * Within each branch the smart cast makes this.sessionId resolve to the subclass's own
     * property rather than to this extension.
     */
    val VoiceSessionState.sessionId: String?
        get() = when (this) {
            VoiceSessionState.Idle -> null
            is VoiceSessionState.Starting -> this.sessionId
            is VoiceSessionState.Recording -> this.sessionId
            is VoiceSessionState.Finalizing -> this.sessionId
            is VoiceSessionState.PendingTranscription -> this.sessionId
            is VoiceSessionState.Transcribing -> this.sessionId
            is VoiceSessionState.Failed -> this.sessionId
        }

    /**
     * Delivers at most once per armed session. The suspending work runs after the lock is
     * released, so the session is checked again before the result is published.
     */
    suspend fun deliverPending(context: Context, sessionId: String, transcript: String, send: Boolean) {
        val target: VoiceChatTarget
        val liveTarget: (suspend (String, Boolean) -> Unit)?
        synchronized(lock) {
            // synchronized is inline, so this return exits deliverPending and releases the
            // monitor.
            target = pendingRequest?.takeIf { state.value.sessionId == sessionId } ?: return
            // Only the first delivery for the armed session goes through.
            synchronized(deliveryGuard) {
                // The guard is consumed before the auth check below, so a delivery that then fails
                // authorization still uses up the session's one delivery.
                if (deliveryGuard.name != sessionId || deliveryGuard.enabled) return
                deliveryGuard.enabled = true
            }
            val delivery = liveDelivery
            liveTarget = delivery?.takeIf {
                it.token == target.pageInstanceId &&
                    target.destination.noteId == it.destination.noteId &&
                    target.destination.sessionId == it.destination.sessionId
            }?.deliver
        }

        if (!target.verifyAuth(context)) return
        // The live path returns early, so no result is stored or published for it.
        liveTarget?.let {
            it.invoke(transcript, send)
            return
        }

        // The transcript is put into the target's draft through replaceSelection, and only its
        // plain text is sent.
        val text = replaceSelection(target.draft, transcript).annotatedString.text
        val startedAt = SystemClock.elapsedRealtime()
        val block = TranscriptDeliveryBlock(context, target, text)
        val result = sendMessage(sessionId, target, text, send, startedAt, block)

        // The result is dropped if auth lapsed or another session started during sendMessage.
        // Otherwise it replaces any earlier publish job.
        if (target.verifyAuth(context) && state.value.sessionId == sessionId) {
            synchronized(resultHolder) {
                resultHolder.entry = result
            }
            resultState.value = result
            recognitionJob?.cancel()
            recognitionJob = scope.launch { PublishResultJob(result).publish() }
        }
    }

    /**
     * The session's recording as text (the service's call; written from it): its m4a through the
     * server's sentence polish, as the voice keyboard's recordings go.
     */
    suspend fun transcribe(context: Context, session: VoiceSessionState.Transcribing): String {
        // first throws when no m4a file is present, and a null polish result becomes an empty
        // string.
        val audio = session.files.files.first { it.extension == "m4a" }
        return VoicePolisher(context).polishSentence(audio, session.sessionId, "deep").orEmpty()
    }

    /**
     * Only a Failed session without files is cleared; one that still holds audio stays Failed so
     * it can be retried.
     */
    fun clearDelivery(sessionId: String) = synchronized(lock) {
        val current = state.value
        if (current !is VoiceSessionState.Failed || current.sessionId != sessionId || current.files != null) {
            return@synchronized
        }
        resetSession()
        resumeIntent = null
        mutableState.value = VoiceSessionState.Idle
    }

    /**
     * Takes no lock of its own; every call in this object comes from inside synchronized(lock).
     */
    fun resetSession() {
        pendingRequest = null
        if (resultState.value == null) preparationJob?.cancel()
    }

    /**
     * Puts the saved id back on the intent after recreation, from where saveSessionId stores it
     * again on the next save.
     */
    fun restoreSessionId(activity: BaseActivity, savedInstanceState: Bundle?) {
        val sessionId = savedInstanceState?.getString(EXTRA_VOICE_SESSION) ?: return
        activity.intent.putExtra(EXTRA_VOICE_SESSION, sessionId)
    }

    fun saveSessionId(activity: BaseActivity, outState: Bundle) {
        val sessionId = activity.intent.getStringExtra(EXTRA_VOICE_SESSION) ?: return
        outState.putString(EXTRA_VOICE_SESSION, sessionId)
    }

    /**
     * Clears the published result and stops its publish job, and cancels preparation only when no
     * session request is pending.
     */
    fun cancelJobs() {
        synchronized(resultHolder) {
            resultHolder.entry = null
        }
        resultState.value = null
        recognitionJob?.cancel()
        if (pendingRequest == null) preparationJob?.cancel()
    }

}
