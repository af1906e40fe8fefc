/*
 * Runs one live caption session over a socket by turning UI callbacks, connection changes and
 * server messages into CaptionEvents. A single consumer coroutine handles these events one at a
 * time and owns the caption state. From the visibility, foreground and recording flags and the
 * socket connection, it decides whether to start, pause, resume or close the server session. It
 * tracks START and control request ids so that late, cancelled or rejected replies can be told
 * apart, and it merges segment events by revision into a keyed map. Most handlers end by
 * publishing an immutable UI snapshot. Queued PCM frames are sent only while their epoch is
 * current and the volatile audio gate allows it.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The controller is its own CoroutineScope, built on a SupervisorJob and Dispatchers.IO, and the
 * init block launches its collectors as soon as it is constructed. Because of the SupervisorJob, a
 * failure in one launched coroutine does not cancel the others.
 */
class LiveCaptionController(
    private val socket: LiveCaptionSession,
) : CoroutineScope {
    /**
     * These are the inputs to the event loop. Each one is applied by handleEvent in the order it
     * was enqueued, so handlers never run concurrently with each other.
     */
    sealed interface CaptionEvent {
        data class ActivityForegroundChanged(val foreground: Boolean) : CaptionEvent
        data class ConnectionChanged(val connected: Boolean) : CaptionEvent
        data class Incoming(val message: ClientEventMessage) : CaptionEvent
        data class LanguageChanged(val language: String) : CaptionEvent
        /**
         * active becomes recordingActive. When newRecording is set, the page is reset before close
         * is looked at. onRecordingStopped sends active=false and close=true, and
         * onRecordingPaused sends active=false only.
         */
        data class RecordingChanged(
            val active: Boolean,
            val close: Boolean = false,
            val newRecording: Boolean = false,
        ) : CaptionEvent
        /**
         * While a recording session is open, this event only sets a flag. The page is actually
         * cleared when the matching close arrives.
         */
        data object RecordingPageClosed : CaptionEvent
        /**
         * A null or blank translationLanguage turns translation off. A null enableSpeaker keeps
         * the current speaker setting.
         */
        data class TranslationConfigChanged(
            val translationLanguage: String?,
            val enableSpeaker: Boolean? = null,
        ) : CaptionEvent
        data class VisibilityChanged(val visible: Boolean, val language: String) : CaptionEvent
    }

    /**
     * The gate is replaced as a whole and never mutated, so the sender coroutine sees canSend and
     * sessionId from the same moment.
     */
    data class AudioGate(val canSend: Boolean, val sessionId: String?)
    /**
     * previousTranslationLanguage is the value restored when a set_translate request is rejected.
     * sendControl stores null here, and only applyTranslationConfig overwrites the entry with a
     * real previous value.
     */
    data class PendingControl(val action: String, val previousTranslationLanguage: String?)
    /**
     * epoch is the audio epoch at enqueue time. The frame is dropped at send time if resetAudio
     * has bumped the epoch since then.
     */
    data class PendingPcmFrame(val frame: PcmFrame, val epoch: Long)

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    private val job = SupervisorJob()
    /**
     * This counter is set back to 0 only by resetAudio(clearCounter = true). Resets with
     * clearCounter = false keep counting.
     */
    private val nextPcmFrameIndex = AtomicLong(0)
    /**
     * Each resetAudio call increments this. The sender loop and the audio-error matching both
     * compare against it, so work from before a reset is ignored.
     */
    private val audioEpoch = AtomicLong(0)
    /**
     * Guards the resampler, the converter, pendingChunk, levelMeter and the envelope reset done
     * inside resetAudio.
     */
    private val audioLock = Any()
    /**
     * Guards the timing base, offset, last frame sample and anchors. startSession clears them, and
     * segment handling reads them to map times.
     */
    private val timingLock = Any()
    private val timingAnchors = ArrayList<TimingAnchor>()
    private val audioResampler = PcmResampler()
    private val pcmConverter = PcmConverter()
    /**
     * With capacity 8 and DROP_OLDEST, a slow socket loses the oldest audio instead of blocking
     * producers, and trySend on this channel does not fail.
     */
    private val pcmFrames = Channel<PendingPcmFrame>(8, BufferOverflow.DROP_OLDEST)
    /**
     * Only recent level envelopes are worth showing, so older ones are dropped once 8 are queued.
     */
    private val levelFrames = Channel<FloatArray>(8, BufferOverflow.DROP_OLDEST)
    /**
     * The channel is unlimited so that trySend from the public callbacks and the flow collectors
     * does not lose an event.
     */
    private val events = Channel<CaptionEvent>(Channel.UNLIMITED)
    private var captionStatus = CaptionStatus.OFF
    private var languageState = LanguageState()

    /** Tracks START requests, cancelled starts, closed sessions and in-flight audio requests. */
    private val pendingControl = PendingControls()
    /**
     * Maps a request id to the control action still awaiting confirmation. Insertion order
     * matters, because the "control" fallback takes the first entry with the same action.
     * resetCaptionState clears the whole map.
     */
    private val pendingControlActions = LinkedHashMap<String, PendingControl>()

    /** Segments keyed by session id and segment id. */
    private val segments = LinkedHashMap<String, LiveCaptionSegment>()

    /** Display order of sessions, by first appearance. */
    private val pageOrder = LinkedHashMap<String, Int>()

    /**
     * Written by the event loop and by the public recording and visibility callbacks, and read by
     * the audio sender coroutine.
     */
    @Volatile
    private var audioGate: AudioGate = AudioGate(false, null)
    private val stateValue = MutableStateFlow(LiveCaptionUiState())
    val state = stateValue.asStateFlow()
    /**
     * Five zero levels form the idle envelope. resetAudio restores this same shape.
     */
    private val pcmValue = MutableStateFlow(FloatArray(5))
    val pcmEnvelope = pcmValue.asStateFlow()

    private var errorCode: Int? = null
    private var sessionSupportsTranslation = false
    private var resumePending = false
    private var lastWarning: String? = null
    /**
     * This is bumped whenever the confirmed translation target changes or resetCaptionState runs.
     * Segments keep the generation they were built under, so translations from an older generation
     * are not shown as pending.
     */
    private var translationGeneration = 0L
    private var activeTranslationLanguage: String? = null
    private var lastTransition: String? = null
    /**
     * Incremented for each new recording and published in the UI state, so observers can tell one
     * recording's captions from the next.
     */
    private var recordingCaptionEpoch = 0L
    /**
     * Records a page close that arrived while a recording session was open. It is consumed by the
     * close branch of RecordingChanged.
     */
    private var hasRecordingPageClosedForCurrentRecording = false

    /**
     * Mirrors canCapture() as of the last updateUiState call. It is volatile so that readers
     * outside the event loop see the latest value.
     */
    @Volatile
    var captureAllowed = false
        private set
    private var timingRealtimeBaseMs: Long? = null
    private var timingGenerationOffsetMs = 0L
    private var timingLastFrameEndSample: Long? = null
    private var pendingChunk: PcmChunk? = null
    private var levelMeter: LevelMeter? = null
    private var captionsVisible = false
    private var captionsForeground = false
    private var recordingActive = false
    private var recordingSession = false
    private var sessionId: String? = null
    private var lastError: String? = null

    override val coroutineContext: CoroutineContext
        get() = job + dispatcher

    /**
     * Five coroutines start here: the event loop, the connection collector, the incoming-message
     * collector, the audio sender and the level publisher. The two collectors only enqueue events,
     * so caption state changes only inside the event loop.
     */
    init {
        launch {
            for (event in events) {
                handleEvent(event)
            }
        }
        launch {
            socket.connectionState.connected.collect { connected ->
                events.trySend(CaptionEvent.ConnectionChanged(connected))
            }
        }
        launch {
            socket.incoming.collect { message ->
                events.trySend(CaptionEvent.Incoming(message))
            }
        }
        launch {
            for (pending in pcmFrames) {
                // A frame is sent only if no resetAudio has happened since it was queued and the
                // current gate allows sending.
                if (pending.epoch == audioEpoch.get() && audioGate.canSend) {
                    socket.sendAudio(pending.frame)
                }
            }
        }
        launch {
            for (levels in levelFrames) {
                pcmValue.value = levels
            }
        }
    }

    /**
     * Routes each event to its handler. Every branch runs inside the single event loop coroutine.
     */
    private suspend fun handleEvent(event: CaptionEvent) {
        when (event) {
            is CaptionEvent.VisibilityChanged -> {
                captionsVisible = event.visible
                languageState = languageState.copy(language = event.language)
                // Showing captions again after a failure drops FAILED back to OFF. The syncSession
                // call below can then send a fresh START.
                if (event.visible && captionStatus == CaptionStatus.FAILED) {
                    captionStatus = CaptionStatus.OFF
                    lastError = null
                }
                publishTransition(null)
                syncSession()
            }

            is CaptionEvent.ActivityForegroundChanged -> {
                captionsForeground = event.foreground
                publishTransition(null)
                syncSession()
            }

            is CaptionEvent.RecordingChanged -> {
                recordingActive = event.active
                // A new recording clears the page, turns translation off and increments
                // recordingCaptionEpoch. resetCaptionState also cancels any START still waiting
                // for a reply.
                if (event.newRecording) {
                    recordingSession = true
                    recordingCaptionEpoch += 1L
                    captionsVisible = false
                    segments.clear()
                    pageOrder.clear()
                    languageState = languageState.copy(translationLanguage = null)
                    resumePending = false
                    resetCaptionState(clearTranslationSupport = true)
                }
                // Closing ends the recording session and sends CLOSE for any current server
                // session. It skips syncSession, because closeSession already left the status at
                // OFF.
                if (event.close) {
                    recordingSession = false
                    closeSession("recording stopped")
                    // A page close that arrived while recording is applied once recording stops.
                    if (!hasRecordingPageClosedForCurrentRecording) return
                    hasRecordingPageClosedForCurrentRecording = false
                    captionsVisible = false
                    segments.clear()
                    pageOrder.clear()
                    publishTransition("recording page closed")
                    return
                }
                publishTransition(null)
                syncSession()
            }

            // A page close during an open recording is deferred. Otherwise it clears the page
            // right away without touching the server session.
            CaptionEvent.RecordingPageClosed -> {
                if (recordingSession) {
                    hasRecordingPageClosedForCurrentRecording = true
                    return
                }
                hasRecordingPageClosedForCurrentRecording = false
                captionsVisible = false
                segments.clear()
                pageOrder.clear()
                publishTransition("recording page closed")
            }

            is CaptionEvent.LanguageChanged -> {
                changeLanguage(event.language)
            }

            is CaptionEvent.TranslationConfigChanged -> {
                applyTranslationConfig(event)
            }

            is CaptionEvent.ConnectionChanged -> {
                // A reconnect triggers syncSession to restart or resume. A disconnect tears down
                // the local session state.
                if (event.connected) {
                    syncSession()
                } else {
                    handleConnectionLost()
                }
            }

            is CaptionEvent.Incoming -> {
                handleIncomingMessage(event.message)
            }
        }
    }

    /**
     * Guards run in order, and an event that any guard rejects is dropped, not retried. The guards
     * reject: no effective change, a resume pending, translation requested on a session that
     * reports no support, and a set_translate already in flight. For example, if the current
     * target is "fr" and the event carries "  ", the target becomes null, and with a live session
     * a set_translate with an empty language is sent.
     */
    private suspend fun applyTranslationConfig(event: CaptionEvent.TranslationConfigChanged) {
        val targetTranslationLanguage = event.translationLanguage?.trim()?.takeIf { it.isNotEmpty() }
        val current = languageState
        val languageStateNew = current.copy(
            translationLanguage = targetTranslationLanguage,
            enableSpeaker = event.enableSpeaker ?: current.enableSpeaker,
        )
        if (languageStateNew == languageState) return
        if (resumePending) return
        val previousTranslationLanguage = languageState.translationLanguage
        // When no session exists yet, the target is only stored, and startSession puts it into the
        // next START request.
        if (targetTranslationLanguage != null && sessionId != null && !sessionSupportsTranslation) return
        if (pendingControlActions.values.any { it.action == "set_translate" }) return

        languageState = languageStateNew
        lastError = null
        errorCode = null
        lastWarning = null
        // A change to enableSpeaker alone updates languageState only. It reaches the server with
        // the next START.
        if (previousTranslationLanguage != targetTranslationLanguage) {
            // A session counts here only while it is CONNECTING, ACTIVE or PAUSED. When it is OFF
            // or FAILED, the new language waits for the next START.
            val session = sessionId?.takeIf {
                captionStatus != CaptionStatus.FAILED && captionStatus != CaptionStatus.OFF
            }
            if (session != null) {
                val requestId = sendControl(
                    session,
                    "set_translate",
                    translationLanguage = targetTranslationLanguage ?: "",
                )
                if (requestId != null) {
                    // This replaces the entry that sendControl just wrote, adding the previous
                    // language so a rejection can restore it.
                    pendingControlActions[requestId] = PendingControl("set_translate", previousTranslationLanguage)
                } else {
                    // If the request could not be sent, the language goes back to its previous
                    // value at once and the user gets a warning instead of an error.
                    languageState = languageState.copy(translationLanguage = previousTranslationLanguage)
                    lastWarning = "Translation request was not sent"
                }
            }
        }
        publishTransition("set_translate")
    }

    /**
     * This has two halves. A non-zero errorCode is matched against the outstanding requests and
     * the method returns. Otherwise, START replies and caption events are processed. Other message
     * types are ignored.
     */
    private suspend fun handleIncomingMessage(message: ClientEventMessage) {
        val messageType = MessageType.fromId(message.messageId)
        if (message.errorCode != 0) {
            // The pending action is removed whatever the message type, so a failed request no
            // longer blocks later requests with the same action.
            val pending = pendingControlActions.remove(message.requestId)
            AppLog.d(
                "request error | messageId=${message.messageId} requestId=${message.requestId}" +
                    " action=${pending?.action} code=${message.errorCode}",
                "LiveCaption",
            )
            // A rejected set_translate rolls back only the translation language and shows a
            // warning. The session itself keeps running.
            if (messageType == MessageType.LIVE_CAPTION_CONTROL &&
                pending != null && pending.action == "set_translate"
            ) {
                languageState = languageState.copy(translationLanguage = pending.previousTranslationLanguage)
                lastWarning = message.errorMessage
                errorCode = message.errorCode
                publishTransition("set_translate rejected")
            } else if (messageType == MessageType.LIVE_CAPTION_START) {
                when (pendingControl.classifyStart(message.requestId)) {
                    StartRequestMatch.CURRENT -> {
                        handleServerError(message.errorCode, message.errorMessage, false)
                    }

                    StartRequestMatch.CANCELLED -> {
                        if (sessionId == null && captionStatus == CaptionStatus.CONNECTING) {
                            captionStatus = CaptionStatus.OFF
                        }
                        syncSession()
                    }

                    StartRequestMatch.STALE -> Unit
                }
            } else if (messageType == MessageType.LIVE_CAPTION_CONTROL && pending != null) {
                handleServerError(message.errorCode, message.errorMessage, false)
            } else {
                // An audio error counts only if its request was recorded for the session and epoch
                // that are current now. Errors for audio sent before a reset or session change
                // fall through to the stale log.
                if (messageType == MessageType.LIVE_CAPTION_AUDIO) {
                    val requestId = message.requestId
                    val currentSession = sessionId
                    val epoch = audioEpoch.get()
                    // Only audio errors for the current session and audio epoch count.
                    val matchesCurrentAudio = synchronized(pendingControl) {
                        val request = pendingControl.audioRequests.remove(requestId)
                        request != null && request.sessionId == currentSession && request.epoch == epoch
                    }
                    if (matchesCurrentAudio) {
                        handleServerError(message.errorCode, message.errorMessage, false)
                        return
                    }
                }
                AppLog.d(
                    "stale request error ignored | messageId=${message.messageId} code=${message.errorCode}",
                    "LiveCaption",
                )
            }
            return
        }

        // This is the success path. Only START replies and caption events affect state here.
        when (messageType) {
            MessageType.LIVE_CAPTION_START -> {
                when (pendingControl.classifyStart(message.requestId)) {
                    StartRequestMatch.CURRENT -> {
                        handleStartResponse(LiveCaptionStartResponse.parseFrom(message.payload))
                    }

                    // A START that was cancelled locally but succeeded on the server leaves an
                    // unwanted session. That session is closed and listed in closedSessionIds, so
                    // its later events are dropped.
                    StartRequestMatch.CANCELLED -> {
                        val response = LiveCaptionStartResponse.parseFrom(message.payload)
                        if (!response.sessionId.isBlank() && response.sessionId != sessionId) {
                            pendingControl.closedSessionIds.add(response.sessionId)
                            socket.send(
                                MessageType.LIVE_CAPTION_CLOSE,
                                LiveCaptionCloseRequest.newBuilder().setSessionId(response.sessionId).build(),
                            )
                        }
                        if (sessionId == null && captionStatus == CaptionStatus.CONNECTING) {
                            captionStatus = CaptionStatus.OFF
                        }
                        syncSession()
                    }

                    StartRequestMatch.STALE -> Unit
                }
            }

            MessageType.LIVE_CAPTION_EVENT -> {
                handleCaptionEvent(LiveCaptionEvent.parseFrom(message.payload), message.requestId)
            }

            else -> Unit
        }
    }

    /**
     * Events are dropped for a blank session, a closed session, or while any cancelled START is
     * still outstanding. An event for an unknown session is adopted only while nothing is adopted
     * yet, the status is CONNECTING and capture is allowed. This lets events that arrive before
     * the START reply bind the session.
     */
    private suspend fun handleCaptionEvent(event: LiveCaptionEvent, requestId: String) {
        val eventSession = event.sessionId
        if (eventSession.isBlank() ||
            pendingControl.closedSessionIds.contains(eventSession) ||
            !pendingControl.cancelledStartRequestIds.isEmpty()
        ) {
            return
        }
        val current = sessionId
        if (current == eventSession) {
            registerPageIndex(eventSession)
        } else {
            if (current != null || captionStatus != CaptionStatus.CONNECTING || !canCapture()) return
            sessionId = eventSession
            registerPageIndex(eventSession)
        }

        when (event.type) {
            "closed" -> {
                dropTransientSegments()
                captionStatus = CaptionStatus.OFF
                sessionId = null
                resetCaptionState(clearTranslationSupport = true)
                resetAudio(clearCounter = true)
                publishTransition(event.state)
            }

            "reconnecting" -> {
                // Pending resume and set_language entries are dropped, so they no longer block or
                // match later confirmations. Other pending actions such as set_translate stay.
                val iterator = pendingControlActions.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    if (listOf("resume", "set_language").contains(entry.value.action)) {
                        iterator.remove()
                    }
                }
                resetAudio(clearCounter = false)
                dropTransientSegments()
                captionStatus = CaptionStatus.CONNECTING
                publishTransition(event.state)
                syncSession()
            }

            "error" -> {
                handleServerError(event.errorCode, event.errorMessage, event.recoverable)
            }

            "ready" -> {
                // resumePending is cleared only when no START is awaiting a reply. Otherwise the
                // newer START still has to settle.
                captionStatus = CaptionStatus.ACTIVE
                if (pendingControl.pendingStartRequestId == null) {
                    resumePending = false
                }
                lastError = null
                errorCode = null
                publishTransition(event.state)
                syncSession()
            }

            "control" -> {
                // The requestId is used only if its pending action matches the event's action.
                // Otherwise, the oldest pending request with the same action is used. For example,
                // with pending {r1: pause, r2: resume} and an event with action resume and id x,
                // r2 is removed.
                var controlRequestId: String? = requestId
                if (pendingControlActions[requestId]?.action != event.action) {
                    controlRequestId = null
                }
                if (controlRequestId == null) {
                    controlRequestId = pendingControlActions.entries
                        .firstOrNull { it.value.action == event.action }
                        ?.key
                }
                val pending = if (controlRequestId != null) pendingControlActions.remove(controlRequestId) else null
                // A confirmed set_translate whose target differs from the active one starts a new
                // generation and clears the pending flags on existing segments.
                if (event.action == "set_translate" && pending != null) {
                    if (activeTranslationLanguage != languageState.translationLanguage) {
                        translationGeneration += 1L
                        segments.replaceAll { _, segment -> segment.copy(translationPending = false) }
                    }
                    activeTranslationLanguage = languageState.translationLanguage
                }
                var status = captionStatus
                val action = event.action
                val serverState = event.state
                // set_translate does not change the lifecycle. For other actions, a server state
                // outside PAUSED, ACTIVE and CONNECTING keeps the current status.
                if (action != "set_translate") {
                    when (serverState) {
                        "PAUSED" -> status = CaptionStatus.PAUSED
                        "ACTIVE" -> status = CaptionStatus.ACTIVE
                        "CONNECTING" -> status = CaptionStatus.CONNECTING
                    }
                }
                captionStatus = status
                publishTransition(if (event.action.isBlank()) event.state else event.action)
                syncSession()
            }

            "provider_event" -> {
                AppLog.d("provider event ignored for session=" + event.sessionId, "LiveCaption")
            }

            "segment" -> {
                if (!event.hasSegment()) return
                val segment = event.segment
                // The NUL separator keeps the key unambiguous between the session id and the
                // segment id.
                val existing = segments[event.sessionId + "\u0000" + segment.segmentId]
                val status = captionStatus
                // Updates to known segments are still accepted while paused or reconnecting.
                if (status != CaptionStatus.ACTIVE &&
                    (existing == null || !listOf(CaptionStatus.PAUSED, CaptionStatus.CONNECTING).contains(status))
                ) {
                    return
                }
                // Server offsets are mapped to realtime through the anchors once a base exists.
                // Before that, the raw startMs and endMs are used.
                val mappedRange = synchronized(timingLock) {
                    val base = timingRealtimeBaseMs
                    if (base == null) {
                        null
                    } else {
                        CaptionTiming.map(segment.startMs, segment.endMs, base, timingAnchors.toList())
                    }
                }
                val segmentSession = event.sessionId
                val segmentId = segment.segmentId
                val revision = segment.revision
                val segmentState = segment.state
                val startMs = if (mappedRange != null) mappedRange.startMs else segment.startMs
                val endMs = if (mappedRange != null) mappedRange.endMs else segment.endMs
                val text = segment.text
                val speaker = segment.speaker
                val translationLanguage = segment.translationLanguage
                var translatedText = segment.translatedText
                val sourceLanguage = segment.sourceLanguage
                val currentTranslationLanguage = activeTranslationLanguage
                var generation = translationGeneration
                val updated: LiveCaptionSegment?
                if (existing != null && revision <= existing.revision) {
                    updated = null
                } else {
                    // A final existing segment (state 1) keeps its own target language and
                    // generation, so later revisions are judged against those.
                    val finalExisting = existing?.takeIf { it.state == 1 }
                    val targetLanguage = finalExisting?.translationLanguage ?: currentTranslationLanguage ?: ""
                    val currentGeneration = generation
                    if (finalExisting != null) {
                        generation = finalExisting.translationGeneration
                    }
                    // The incoming translation is discarded when it belongs to another generation,
                    // when there is no target, or when it is in a different language than the
                    // target.
                    if (generation != currentGeneration || targetLanguage.isBlank() ||
                        translationLanguage != targetLanguage
                    ) {
                        // Keep a finished translation only while the text is unchanged.
                        translatedText = existing
                            ?.takeIf { !it.translationPending && it.text == text }
                            ?.translatedText
                            ?: ""
                    }
                    val hasFinalTranslation = segmentState == 1 && !translatedText.isBlank()
                    // A translation is shown as pending only for the current generation, with a
                    // target set, until a final segment carries translated text. For example, with
                    // target "de", a state 0 segment carrying "x" still counts as pending.
                    val translationPending =
                        generation == currentGeneration && !targetLanguage.isBlank() && !hasFinalTranslation
                    updated = LiveCaptionSegment(
                        segmentSession,
                        segmentId,
                        revision,
                        segmentState,
                        startMs,
                        endMs,
                        text,
                        speaker,
                        targetLanguage,
                        translatedText,
                        sourceLanguage,
                        translationPending,
                        generation,
                    )
                }
                // shouldUpdate only feeds the log line below. The map and UI change only when
                // updated is not null.
                val shouldUpdate = updated != null
                val quotedText = quote(text)
                val existingDescription = if (existing != null) describe(existing, true) else "none"
                AppLog.d(
                    "segment received | session=$segmentSession id=$segmentId revision=$revision" +
                        " state=$segmentState range=$startMs-$endMs text=$quotedText" +
                        " existing=$existingDescription shouldUpdate=$shouldUpdate",
                    "LiveCaption",
                )
                if (updated != null) {
                    segments[segmentSession + "\u0000" + segmentId] = updated
                    updateUiState()
                }
            }

            else -> Unit
        }
    }

    /**
     * The reply is adopted only if capture is still allowed and it names a session. If an earlier
     * caption event already adopted a different session, this one is closed instead.
     */
    private suspend fun handleStartResponse(response: LiveCaptionStartResponse) {
        if (canCapture() && !response.sessionId.isBlank()) {
            val current = sessionId
            if (current != null && current != response.sessionId) {
                pendingControl.closedSessionIds.add(response.sessionId)
                socket.send(
                    MessageType.LIVE_CAPTION_CLOSE,
                    LiveCaptionCloseRequest.newBuilder().setSessionId(response.sessionId).build(),
                )
                return
            }
            sessionId = response.sessionId
            sessionSupportsTranslation = response.translationSupported
            activeTranslationLanguage = languageState.translationLanguage
            registerPageIndex(response.sessionId)
            // ACTIVE or PAUSED set by an earlier event is kept. Any other status waits in
            // CONNECTING for a "ready" event.
            if (!listOf(CaptionStatus.ACTIVE, CaptionStatus.PAUSED).contains(captionStatus)) {
                captionStatus = CaptionStatus.CONNECTING
            }
            if (captionStatus == CaptionStatus.ACTIVE) {
                resumePending = false
            }
            publishTransition(response.status)
            syncSession()
            return
        }
        // Capture was turned off while the START was in flight, so any returned session is closed
        // and the local state goes to OFF.
        if (!response.sessionId.isBlank()) {
            pendingControl.closedSessionIds.add(response.sessionId)
            socket.send(
                MessageType.LIVE_CAPTION_CLOSE,
                LiveCaptionCloseRequest.newBuilder().setSessionId(response.sessionId).build(),
            )
        }
        dropTransientSegments()
        captionStatus = CaptionStatus.OFF
        sessionId = null
        publishTransition("START received after gate closed")
    }

    /**
     * The audio, transient segments and server session are torn down first. The recoverable flag
     * then decides between FAILED and OFF. From FAILED, recovery comes through a visibility change
     * or a language change. From OFF, syncSession retries at once.
     */
    private suspend fun handleServerError(code: Int, message: String, recoverable: Boolean) {
        AppLog.d(
            "server error | code=$code recoverable=$recoverable state=$captionStatus session=$sessionId" +
                " language=${languageState.language} transition=$lastTransition",
            "LiveCaption",
        )
        resetAudio(clearCounter = false)
        dropTransientSegments()
        lastError = message
        val session = sessionId
        if (session != null) {
            pendingControl.closedSessionIds.add(session)
            socket.send(
                MessageType.LIVE_CAPTION_CLOSE,
                LiveCaptionCloseRequest.newBuilder().setSessionId(session).build(),
            )
        }
        resetCaptionState(clearTranslationSupport = true)
        errorCode = code
        resumePending = false
        if (!recoverable) {
            sessionId = null
            captionStatus = CaptionStatus.FAILED
            publishTransition("server error")
            return
        }
        sessionId = null
        captionStatus = CaptionStatus.OFF
        publishTransition("recoverable server error")
        syncSession()
    }

    private suspend fun handleConnectionLost() {
        // This is true if any session or status was in place, which decides between a visible
        // transition and a plain UI refresh.
        val wasActive = !(captionStatus == CaptionStatus.OFF && sessionId == null)
        dropTransientSegments()
        captionStatus = CaptionStatus.OFF
        sessionId = null
        // The flag is set if anything was running or capture is still wanted, and it stays set
        // once already pending.
        resumePending = resumePending || wasActive || canCapture()
        resetCaptionState(clearTranslationSupport = false)
        // Request ids from the old connection mean nothing on a new one, so all START,
        // closed-session and audio tracking is cleared.
        synchronized(pendingControl) {
            pendingControl.pendingStartRequestId = null
            pendingControl.cancelledStartRequestIds.clear()
            pendingControl.closedSessionIds.clear()
            pendingControl.audioRequests.clear()
        }
        resetAudio(clearCounter = true)
        if (wasActive) {
            publishTransition("websocket disconnected")
        } else {
            updateUiState()
        }
        // The socket reconnects only when capture is allowed. Otherwise, reconnection waits for
        // syncSession.
        if (canCapture()) {
            socket.connect()
        }
    }

    /**
     * A failed state, or a language change while connecting, restarts the session from scratch.
     * For FAILED, this happens even when the language is unchanged. An unchanged language
     * otherwise does nothing. A live session gets a set_language control request instead of a
     * restart.
     */
    private suspend fun changeLanguage(language: String) {
        val unchanged = languageState.language == language
        val status = captionStatus
        if (status == CaptionStatus.FAILED || (!unchanged && status == CaptionStatus.CONNECTING)) {
            val reason = if (status == CaptionStatus.FAILED) {
                "retry failed captions"
            } else {
                "language changed while connecting"
            }
            languageState = languageState.copy(language = language)
            dropTransientSegments()
            closeSession(reason)
            syncSession()
            return
        }
        if (unchanged) return
        languageState = languageState.copy(language = language)
        lastError = null
        errorCode = null
        // The gate is closed before the request so that no more audio in the old language is sent.
        audioGate = AudioGate(false, audioGate.sessionId)
        resetAudio(clearCounter = false)
        dropTransientSegments()
        val session = sessionId
        if (session != null && listOf(CaptionStatus.ACTIVE, CaptionStatus.PAUSED).contains(captionStatus)) {
            // ACTIVE drops to CONNECTING until the server confirms the new language. PAUSED stays
            // PAUSED.
            if (captionStatus == CaptionStatus.ACTIVE) {
                captionStatus = CaptionStatus.CONNECTING
            }
            if (sendControl(session, "set_language", language = language) == null) {
                closeSession("set_language not sent")
                // When disconnected, syncSession reconnects and restarts. When connected, a failed
                // send is treated as a hard failure.
                if (!socket.connectionState.connected.value) {
                    syncSession()
                } else {
                    captionStatus = CaptionStatus.FAILED
                    lastError = "Language request was not sent"
                    publishTransition("set_language not sent")
                }
                return
            }
        }
        publishTransition("set_language")
        syncSession()
    }

    /** Brings the caption session in line with the capture gate and the socket connection. */
    private suspend fun syncSession() {
        // When capture is not allowed, a live or connecting session is paused on the server and
        // kept, so it can be resumed later.
        if (!canCapture()) {
            val session = sessionId
            if (session != null &&
                listOf(CaptionStatus.ACTIVE, CaptionStatus.CONNECTING).contains(captionStatus)
            ) {
                captionStatus = CaptionStatus.PAUSED
                resetAudio(clearCounter = false)
                sendControl(session, "pause")
                publishTransition("paused by visibility/Activity/recording gate")
            }
            return
        }
        // Without a connection, the session is marked to resume and the socket connect starts. The
        // connection event then calls syncSession again.
        if (!socket.connectionState.connected.value) {
            resumePending = true
            if (captionStatus != CaptionStatus.CONNECTING) {
                captionStatus = CaptionStatus.CONNECTING
                publishTransition("websocket reconnecting")
            }
            socket.connect()
            return
        }
        when (captionStatus) {
            CaptionStatus.OFF -> startSession()
            CaptionStatus.CONNECTING -> {
                // CONNECTING starts a new session only if nothing is adopted and no START is in
                // flight. Otherwise, it waits for the reply.
                if (sessionId == null && pendingControl.pendingStartRequestId == null) {
                    startSession()
                }
            }

            CaptionStatus.ACTIVE -> Unit
            CaptionStatus.PAUSED -> {
                val session = sessionId
                if (session == null) {
                    startSession()
                } else {
                    // The status waits in CONNECTING until the server confirms resume with a
                    // "control" or "ready" event.
                    captionStatus = CaptionStatus.CONNECTING
                    resetAudio(clearCounter = false)
                    sendControl(session, "resume")
                    publishTransition("RESUME sent")
                }
            }

            CaptionStatus.FAILED -> Unit
        }
    }

    /**
     * While cancelled STARTs are unresolved, no new START is sent. Caption events are also dropped
     * during that time.
     */
    private suspend fun startSession() {
        if (!pendingControl.cancelledStartRequestIds.isEmpty()) {
            captionStatus = CaptionStatus.CONNECTING
            publishTransition("awaiting cancelled START")
            return
        }
        // If an earlier START is still pending, this reset moves it into the cancelled set before
        // a new START replaces it.
        resetCaptionState(clearTranslationSupport = false)
        resetAudio(clearCounter = true)
        synchronized(timingLock) {
            timingRealtimeBaseMs = null
            timingGenerationOffsetMs = 0L
            timingLastFrameEndSample = null
            timingAnchors.clear()
        }
        sessionId = null
        captionStatus = CaptionStatus.CONNECTING
        val request = LiveCaptionStartRequest.newBuilder()
            .setLanguage(languageState.language)
            .setEnableInterimResults(true)
            .setEnablePunctuation(true)
            .setEnableSpeaker(languageState.enableSpeaker)
        val translationLanguage = languageState.translationLanguage
        if (translationLanguage != null) {
            request.setTranslationLanguage(translationLanguage)
        }
        val requestId = socket.send(MessageType.LIVE_CAPTION_START, request.build())
        // A null id means the send failed. It is stored anyway, so no START appears to be in
        // flight.
        pendingControl.pendingStartRequestId = requestId
        activeTranslationLanguage = languageState.translationLanguage
        if (requestId == null) {
            captionStatus = CaptionStatus.OFF
            publishTransition("START not sent")
            return
        }
        publishTransition("START sent")
    }

    /**
     * Local state is cleared before the CLOSE is sent. The closed id is recorded so the server's
     * trailing events for it are dropped.
     */
    private suspend fun closeSession(reason: String) {
        resetAudio(clearCounter = true)
        val session = sessionId
        sessionId = null
        captionStatus = CaptionStatus.OFF
        lastError = null
        errorCode = null
        resumePending = false
        resetCaptionState(clearTranslationSupport = true)
        if (session != null) {
            pendingControl.closedSessionIds.add(session)
            socket.send(
                MessageType.LIVE_CAPTION_CLOSE,
                LiveCaptionCloseRequest.newBuilder().setSessionId(session).build(),
            )
        }
        publishTransition(reason)
    }

    /**
     * Stores the reason shown in the UI and logs, then publishes a snapshot.
     */
    private suspend fun publishTransition(reason: String?) {
        lastTransition = reason
        updateUiState()
    }

    /**
     * Each request that is sent is recorded under its id with its action. The caller uses the
     * returned id, or null when the send failed.
     */
    private fun sendControl(
        sessionId: String,
        action: String,
        language: String? = null,
        translationLanguage: String? = null,
    ): String? {
        val request = LiveCaptionControlRequest.newBuilder()
            .setSessionId(sessionId)
            .setAction(action)
        if (language != null) {
            request.setLanguage(language)
        }
        if (translationLanguage != null) {
            request.setTranslationLanguage(translationLanguage)
        }
        val requestId = socket.send(MessageType.LIVE_CAPTION_CONTROL, request.build())
        if (requestId != null) {
            pendingControlActions[requestId] = PendingControl(action, null)
            return requestId
        }
        return null
    }

    /**
     * A pending START moves into cancelledStartRequestIds. While that set is not empty, caption
     * events are dropped and startSession waits. The generation bump stops older segments from
     * showing a translation as pending.
     */
    private fun resetCaptionState(clearTranslationSupport: Boolean) {
        if (clearTranslationSupport) {
            sessionSupportsTranslation = false
        }
        lastWarning = null
        activeTranslationLanguage = null
        val pendingStart = pendingControl.pendingStartRequestId
        if (pendingStart != null) {
            pendingControl.cancelledStartRequestIds.add(pendingStart)
        }
        pendingControl.pendingStartRequestId = null
        pendingControlActions.clear()
        translationGeneration += 1L
        segments.replaceAll { _, segment -> segment.copy(translationPending = false) }
    }

    /** Keeps only final segments. */
    private fun dropTransientSegments() {
        // State 1 marks a final segment. Interim segments are discarded.
        val kept = segments.filterValues { it.state == 1 }
        segments.clear()
        segments.putAll(kept)
    }

    /**
     * The index is the number of sessions seen before this one. For example, sessions A and then B
     * get 0 and 1, so A's captions sort first.
     */
    private fun registerPageIndex(sessionId: String) {
        if (pageOrder[sessionId] == null) {
            pageOrder[sessionId] = pageOrder.size
        }
    }

    /**
     * The epoch is bumped before the buffers are cleared, so frames already queued are invalidated
     * before new audio state can build up.
     */
    private fun resetAudio(clearCounter: Boolean) {
        audioEpoch.incrementAndGet()
        synchronized(audioLock) {
            audioResampler.lastSample = null
            audioResampler.position = null
            audioResampler.output.bytes = ByteArray(0)
            audioResampler.input.bytes = ByteArray(0)
            audioResampler.inputFormat = null
            audioResampler.outputFormat = null
            pcmConverter.bytes = ByteArray(0)
            pendingChunk = null
            levelMeter = null
            pcmValue.value = FloatArray(5)
        }
        if (clearCounter) {
            nextPcmFrameIndex.set(0L)
        }
    }

    /**
     * The gate closes synchronously before the event is queued, so audio sending stops before the
     * event loop processes the change.
     */
    fun onRecordingPaused() {
        audioGate = AudioGate(false, audioGate.sessionId)
        events.trySend(CaptionEvent.RecordingChanged(false))
    }

    fun onRecordingStopped() {
        audioGate = AudioGate(false, audioGate.sessionId)
        events.trySend(CaptionEvent.RecordingChanged(false, close = true))
    }

    /**
     * Only hiding closes the gate at once. Showing captions waits until the event loop publishes a
     * state with canSend set.
     */
    fun onCaptionVisibilityChanged(language: String, visible: Boolean) {
        if (!visible) {
            audioGate = AudioGate(false, audioGate.sessionId)
        }
        events.trySend(CaptionEvent.VisibilityChanged(visible, language))
    }

    /**
     * Capture needs all three flags: captions visible, activity in the foreground and recording
     * active.
     */
    private fun canCapture(): Boolean = captionsVisible && captionsForeground && recordingActive

    /**
     * The audio gate is recomputed here, so sending opens only when capture is allowed, the status
     * is ACTIVE and a session exists.
     */
    private fun updateUiState() {
        captureAllowed = canCapture()
        audioGate = AudioGate(
            canCapture() && captionStatus == CaptionStatus.ACTIVE && sessionId != null,
            sessionId,
        )
        val order = pageOrder
        // Segments with blank text are hidden. The rest are sorted by session display order and
        // then by start time, and segments whose session has no index sort last.
        val captions = segments.values
            .filter { !it.text.isBlank() }
            .sortedWith(compareBy({ order[it.sessionId] ?: Int.MAX_VALUE }, { it.startMs }))
        val translationRequestPending = pendingControlActions.values.any { it.action == "set_translate" }
        stateValue.value = LiveCaptionUiState(
            captionsVisible,
            recordingCaptionEpoch,
            captionStatus,
            sessionId,
            languageState,
            lastError,
            errorCode,
            sessionSupportsTranslation,
            translationRequestPending,
            lastWarning,
            lastTransition,
            captions,
            resumePending,
        )
        // Only the first 12 captions are logged, to keep the log line short.
        val summary = captions.take(12).joinToString { describe(it, false) }
        AppLog.d(
            "ui state published | visible=$captionsVisible status=$captionStatus session=$sessionId" +
                " segmentCount=${captions.size} segments=[$summary]",
            "LiveCaption",
        )
    }

    /**
     * Runs of whitespace collapse to one space, the text is cut to 80 characters, and it is
     * wrapped in escaped quotes. For example, "a\n  b" becomes \"a b\".
     */
    private fun quote(text: String): String {
        val regex = Regex("\\s+")
        val compact = text.replace(regex, " ")
        return "\\\"" + compact.take(80) + "\\\""
    }

    /**
     * Produces a compact form such as "id=s1/r3/s1/100-900", meaning segment id, revision, state
     * and time range, with the quoted text added when requested.
     */
    private fun describe(segment: LiveCaptionSegment, includeText: Boolean): String =
        buildString {
            append("id=")
            append(segment.segmentId)
            append("/r")
            append(segment.revision)
            append("/s")
            append(segment.state)
            append("/")
            append(segment.startMs)
            append('-')
            append(segment.endMs)
            if (includeText) {
                append(" text=")
                append(quote(segment.text))
            }
        }
}
