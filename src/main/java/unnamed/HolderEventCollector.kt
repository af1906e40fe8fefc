/*
 * Routes each event from one ring's event bus through a fixed chain of filters, then acts on it as
 * a connection change, key gesture, audio packet, SDK error or touch-audio response. Events pass
 * only if they come from the ring that owns the current long-press capture or recording, carry the
 * ring's current connection generation, and survive the account-signature checks. Almost all state
 * lives on the shared RingAudioGestureProcessor (flags, jobs, trackers, the long-press capture),
 * so this code mostly reads and rewrites that state and launches processor coroutines for longer
 * work. Long-press capture state is changed under processor.longPressLock, and gesture sessions
 * are read under processor.gestureSessionLock.
 */
package unnamed

import android.os.SystemClock
import com.prirelia.ring.sdk.GestureKeyDisposition
import com.prirelia.ring.sdk.RingEvent
import com.lorleto.prirelia.common.service.RecordingService
import java.io.File
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.prirelia.ring.sdk.ConnectionState

/**
 * Log tag passed to every DebugLog call below.
 */
private const val TAG = "OnPrireLia"

/**
 * Цикл сбора [RingEvent] из `ring.eventBus.events` и их обработка
 * в [RingAudioGestureProcessor].
 */
internal class HolderEventCollector(
    private val processor: RingAudioGestureProcessor,
) {

    /**
     * Suspends for as long as the event bus keeps delivering events; one RingEventEmitter is
     * created per call and bound to this ring, so every event it sees is attributed to that
     * holder.
     */
    suspend operator fun invoke(ring: RingClientHolder) {
        ring.eventBus.events.collect(RingEventEmitter(processor, ring))
    }

    /**
     * Applies, in order, the ring-ownership filter, the connection-generation filter and the two
     * signature checks, and only then dispatches on the event type; each filter ends emit with a
     * bare return, so a dropped event leaves no trace.
     */
    private class RingEventEmitter(
        private val processor: RingAudioGestureProcessor,
        private val ring: RingClientHolder,
    ) : Emitter<RingClientEvent> {

        override suspend fun emit(value: RingClientEvent) {
            val ringClientEvent = value

            val connectionGeneration = ringClientEvent.connectionGeneration
            val event = ringClientEvent.event
            // Read once here; the long-press branch below reads processor.longPressCapture again,
            // because it may have changed by then.
            val longPressCapture = processor.longPressCapture
            if (longPressCapture != null) {
                // While a capture exists, an event passes only if it comes from the very holder
                // instance (reference identity) and the connection generation that the capture was
                // started on.
                if (longPressCapture.ring !== ring || longPressCapture.connectionGeneration != connectionGeneration) {
                    return
                }
            } else {
                val eventDeviceId = ring.deviceId
                // Without a capture, the device recording the audio takes priority over the active
                // ring: with recording device "A" and active ring "B", an event from "B" is
                // dropped, and it passes only if no recording device resolves.
                val recording = processor.resolveRecordingDeviceId()
                val active = processor.getActiveRingId()
                if (recording != null) {
                    if (eventDeviceId != recording) return
                } else {
                    if (eventDeviceId != active) return
                }
            }
            // События со старого подключения кольца пропускаем.
            if (connectionGeneration != ring.connectionGeneration) {
                // The holder's generation is read live, so an event queued before a reconnect
                // carries the old number and is discarded here.
                return
            }
            // Проверяем, не сменился ли аккаунт под активной записью.
            val signatureSession = SessionHolder.of(processor.appContext)
            // runCatching turns any exception from the verifier into a failure. When
            // accountSignature or its verifier is null, the safe calls yield null without throwing
            // and the check counts as passed.
            if (longPressCapture != null) {
                val signatureCheck = runCatching {
                    longPressCapture.accountSignature?.verifier?.check(
                        accountId = signatureSession.accountId(),
                        schemaVersion = signatureSession.schemaVersion(),
                    )
                }
                if (signatureCheck.isFailure) {
                    // The capture is aborted and the gesture reset to Unknown before returning, so
                    // a later release is not treated as the end of a long press.
                    processor.abortLongPressCapture(reason = "account_changed")
                    processor.currentGesture =
                        RingStatus.Unknown
                    return
                }
            }
            // A recorded device signature is checked only while its identity still equals the
            // active recording source's identity; otherwise this block is skipped.
            val activeDeviceSignature = processor.deviceRecording
                ?.takeIf { capturedDeviceSignature ->
                    processor.recordingSourceController.store.activeSource.value?.identity ==
                        capturedDeviceSignature.identity
                }
            // Проверяется только запись, принадлежащая активному источнику.
            if (activeDeviceSignature != null) {
                val signatureCheck = runCatching {
                    activeDeviceSignature.signatureVerifier.check(
                        accountId = signatureSession.accountId(),
                        schemaVersion = signatureSession.schemaVersion(),
                    )
                }
                if (signatureCheck.isFailure) {
                    // On a failed check the service recording for that identity is stopped first,
                    // then the processor's device-recording state is cleared, and the event is
                    // dropped.
                    RecordingService.stopRingRecording(
                        processor.appContext,
                        activeDeviceSignature.identity,
                    )
                    processor.clearDeviceRecording()
                    return
                }
            }

            // Event types not listed here are ignored.
            when (event) {
                is RingEvent.StateChange -> {
                    val state = event.state
                    // States that fromState cannot map give null and are ignored.
                    val ringConnectionState = ConnectionState.fromState(state)
                    if (ringConnectionState != null) {
                        if (ringConnectionState == ConnectionState.Connected) {
                            // Connection setup runs in a processor coroutine, so emit is not held
                            // up by it.
                            processor.launch(
                                block = StateConnectedCoroutine(
                                    processor = processor,
                                    ring = ring,
                                    continuation = null
                                )
                            )
                        }
                        // При обрыве связи сначала пробуем восстановить запись;
                        // если это не удалось, запись прекращается.
                        if (ringConnectionState == ConnectionState.Disconnected ||
                            ringConnectionState == ConnectionState.Failed) {
                            // If recovery succeeds, only the running recording jobs and any
                            // long-press capture are dropped; the guard stays armed and the
                            // recording is not abandoned.
                            val recoveredActiveStart = processor.recordingRecovery.tryRecover(
                                ring = ring,
                                reason = "state_event_$ringConnectionState"
                            )
                            if (recoveredActiveStart) {
                                processor.cancelRecordingJobs()
                                processor.abortLongPressCapture(reason = "ring_disconnected")
                                return
                            }
                            // Without recovery the full teardown runs: jobs cancelled, guard
                            // disarmed, recording abandoned, then the long-press capture aborted.
                            processor.cancelRecordingJobs()
                            processor.gestureGuard().disarm()
                            processor.abandonRecording(
                                reason = "ring_disconnected",
                            )
                            processor.abortLongPressCapture(reason = "ring_disconnected")
                        }
                    }
                }
                is RingEvent.Key -> {
                    val keyCode = event.keyCode
                    // The mask keeps the code in 0..255, so a negative byte such as -2 becomes 254
                    // and compares as an unsigned value.
                    val keyCodeInt = keyCode.toInt() and 0xFF
                    val activeSource = processor.recordingSourceController.store.activeSource.value
                    // A double click (code 2) while no gesture recording runs and the ring is not
                    // ready shows a toast and launches DoubleClickCoroutine; the gesture chain
                    // below is skipped.
                    if (keyCodeInt == 2 && !processor.isGestureRecording() && !ring.isReady()) {
                        ToastHelper.show(
                            context = processor.appContext,
                            messageResId = 2132017395,
                        )
                        processor.launch(
                            block = DoubleClickCoroutine(
                                processor = processor,
                                ring = ring,
                                continuation = null
                            )
                        )
                    } else if (keyCodeInt == 0 && processor.longPressCapture != null) {
                        // Код 0 во время активного long-press захвата не обрабатывается.
                    } else if (activeSource?.type == RecordingSourceType.RING ||
                        activeSource?.type == RecordingSourceType.PHONE && keyCodeInt == 0 ||
                        activeSource == null) {
                        // Wall-clock milliseconds; the guard and both 750 ms windows below compare
                        // against this same clock, while recorder elapsed time uses
                        // elapsedRealtime.
                        val now = System.currentTimeMillis()
                        val api = RecordingService.activeRecorder.value
                        val recorderMode = processor.currentRecorderMode()
                        // The guard sees every key that reaches this branch, including ones later
                        // ignored by the decision table.
                        val keyDisposition = processor.gestureGuard().onKey(
                            keyCode = keyCodeInt,
                            nowMs = now,
                        )
                        // A duplicate also clears swallowNextRelease, so the next touch-audio
                        // finish is not swallowed on account of an earlier ignored long press.
                        if (keyDisposition == GestureKeyDisposition.DUPLICATE) {
                            // Дубль по решению SDK: жест не обрабатываем.
                            processor.releaseTracker.swallowNextRelease = false
                        } else {

                            val timing = processor.keyTiming
                            // Sampled once before the decision, so a recording that starts or
                            // stops during this emit does not change the verdict.
                            val recording = processor.isGestureRecording()

                            // Сколько прошло с начала текущей записи (нужно для тройного клика).
                            val recorderElapsed = when (recorderMode) {
                                // Elapsed time is measured only for a RingRecorder that is
                                // capturing, active, not asked to stop and not in ACTIVE_START;
                                // started at 10000 with elapsedRealtime at 11500 gives 1500, and a
                                // missing start time gives null.
                                RecorderMode.APP_RECORDER -> {
                                    val recorder = api as? RingRecorder
                                    if (recorder != null &&
                                        recorder.state != RecorderState.ACTIVE_START &&
                                        !recorder.stopRequested &&
                                        recorder.capturing &&
                                        recorder.isActive()) {
                                        val startClock = recorder.startClock
                                        val elapsedNow = SystemClock.elapsedRealtime()
                                        startClock.startedAtElapsedMs?.let { startedAt ->
                                            (elapsedNow - startedAt).coerceAtLeast(0L)
                                        }
                                    } else {
                                        null
                                    }
                                }

                                RecorderMode.GESTURE_SESSION -> {
                                    // The session is read under its lock so it cannot be replaced
                                    // between the null check and reading its start time; clock
                                    // skew is clamped to 0.
                                    synchronized(processor.gestureSessionLock) {
                                        processor.gestureSession?.let { session ->
                                            (
                                                    SystemClock.elapsedRealtime() -
                                                            session.startedAtElapsedMs
                                                    ).coerceAtLeast(0L)
                                        }
                                    }
                                }

                                // Without a recorder there is no elapsed time, which later turns a
                                // triple click into Unknown.
                                RecorderMode.NONE -> null
                            }

                            // Maps the key code to a decision; only an accepted long press and an
                            // accepted triple click write the timing fields.
                            val keyDecision: KeyDecision = when (keyCodeInt) {
                                0 -> { // LongPress
                                    if (recording) {
                                        // Leads to swallowNextRelease being set below, so the
                                        // release that ends this press is consumed.
                                        KeyDecision.IgnoreLongPressDuringRecording
                                    } else {
                                        val lastLongPress = timing.lastLongPressAtMs
                                        // The window is 0..749 ms: last press at 1000, now 1600
                                        // gives 600 and is ignored, now 1750 gives 750 and is
                                        // accepted. The stamp moves only on acceptance, so presses
                                        // at 0, 500 and 1000 give accept, ignore, accept. A
                                        // negative difference is accepted.
                                        if (lastLongPress != null && now - lastLongPress in 0L until 750L) {
                                            KeyDecision.IgnoreDuplicateLongPress
                                        } else {
                                            timing.lastLongPressAtMs = now
                                            KeyDecision.LongPress
                                        }
                                    }
                                }

                                2 -> { // DoubleClick
                                    val last3Click = timing.lastTripleClickAtMs
                                    // Uses the stamp written by a stopping triple click: a double
                                    // click within 0..749 ms after it is ignored instead of
                                    // starting a new recording.
                                    if (last3Click != null && now - last3Click in 0L until 750L) {
                                        KeyDecision.IgnoreDoubleClickAfterTripleClick
                                    } else {
                                        KeyDecision.DoubleClick
                                    }
                                }

                                3 -> { // TripleClick
                                    // With elapsed 1500 the click is ignored; with 2500 it stops
                                    // the recording and stamps the time. When no elapsed time
                                    // could be measured it becomes Unknown and is not returned
                                    // early.
                                    if (recorderElapsed != null) {
                                        val debounceMs = 2000L // 2 секунды с начала записи
                                        if (recorderElapsed < debounceMs) {
                                            KeyDecision.IgnoreTripleClickRightAfterStart
                                        } else {
                                            timing.lastTripleClickAtMs = now
                                            KeyDecision.StopRecordingByTripleClick
                                        }
                                    } else {
                                        KeyDecision.Unknown
                                    }
                                }

                                else -> KeyDecision.Unknown
                            }

                            // Written for every key that was not a duplicate: true only for a long
                            // press ignored during recording, so any other gesture clears a
                            // pending swallow.
                            processor.releaseTracker.swallowNextRelease =
                                keyDecision == KeyDecision.IgnoreLongPressDuringRecording

                            // Ignored decisions and the triple-click stop return here, so the
                            // gesture, stream-flag reset and key log below run only for
                            // DoubleClick, LongPress and Unknown.
                            val gesture = when (keyDecision) {
                                KeyDecision.DoubleClick -> RingStatus.DoubleClick
                                KeyDecision.IgnoreTripleClickRightAfterStart,
                                KeyDecision.IgnoreDoubleClickAfterTripleClick -> {
                                    DebugLog.log(
                                        "RingAudioGestureProcessor key ignored: decision=$keyDecision",
                                        TAG,
                                    )
                                    return
                                }
                                KeyDecision.StopRecordingByTripleClick -> {
                                    DebugLog.log(
                                        "RingAudioGestureProcessor triple click stops gesture recording " +
                                                "carrier=${recorderMode}",
                                        TAG,
                                    )
                                    // Uses the recorder mode sampled before the decision, the same
                                    // mode used to measure the elapsed time.
                                    processor.stopGestureRecording(
                                        recorderMode = recorderMode,
                                        stopReason = "triple_click"
                                    )
                                    return
                                }
                                KeyDecision.LongPress -> {
                                    RingStatus.LongPress
                                }
                                KeyDecision.IgnoreLongPressDuringRecording,
                                KeyDecision.IgnoreDuplicateLongPress -> {
                                    DebugLog.log(
                                        "RingAudioGestureProcessor long press ignored: decision=$keyDecision" +
                                                ", ${processor.describeState()}",
                                        TAG,
                                    )
                                    return
                                }
                                KeyDecision.Unknown -> RingStatus.Unknown
                            }
                            // Starting a long press cancels the long-press timeout and any pending
                            // gesture job before the capture is replaced, so neither can act on
                            // the new session.
                            if (gesture == RingStatus.LongPress) {
                                processor.cancelLongPressTimeout()
                                processor.pendingGestureJob?.cancel()
                                processor.pendingGestureJob = null
                                // Сбрасываем прежний захват и готовим новый под общей блокировкой.
                                var startedSessionId: String? = null
                                // The lock block clears capture flags, the Ask-AI session and the
                                // buffers, deletes the previous capture's PCM file and nulls the
                                // capture, then prepares a new one under
                                // cacheDir/ring_long_press/<uuid>/audio.pcm; it returns the
                                // previous capture for logging outside the lock.
                                val previousCapture = synchronized(processor.longPressLock) {
                                    processor.longPressCapturing.value = false
                                    processor.askAiSessionId = null
                                    processor.askAiPending.value = false
                                    processor.clearLongPressBuffers()
                                    val previous = processor.longPressCapture
                                    previous?.pcmFile?.let { RingAudioGestureProcessor.deletePcmFile(it) }
                                    processor.longPressCapture = null
                                    val sessionId = UUID.randomUUID().toString()
                                    val sessionDir = File(
                                        processor.appContext.cacheDir,
                                        "ring_long_press/$sessionId",
                                    )
                                    val pcmFile = File(sessionDir, "audio.pcm")
                                    // Any failure inside, including a null signature
                                    // (checkNotNull) or a failed mkdirs (check), is kept as a
                                    // failure result instead of being thrown.
                                    val captureResult = runCatching {
                                        val signature = checkNotNull(
                                            AccountSignature.create(
                                                processor.appContext,
                                                SignatureIds.derive(UUID.randomUUID().toString()),
                                            )
                                        )
                                        if (!sessionDir.exists()) {
                                            check(sessionDir.mkdirs()) { "create cache directory failed" }
                                        }
                                        val captureSession = SessionHolder.of(processor.appContext)
                                        // Account id and schema version are passed as lambdas, so
                                        // the writer reads them each time it calls them rather
                                        // than once here.
                                        val writer = PcmCacheWriter(
                                            pcmFile,
                                            ring.deviceId,
                                            ring.connectionGeneration,
                                            signature.verifier,
                                            { captureSession.accountId() },
                                            { captureSession.schemaVersion() },
                                        )
                                        val capture = LongPressCapture(
                                            sessionId,
                                            pcmFile,
                                            processor.lastRecordingStoppedAtMs,
                                            ring,
                                            ring.connectionGeneration,
                                            writer,
                                            signature,
                                        )
                                        // The capture is published before the session id is set,
                                        // so startedSessionId is non-null only after the capture
                                        // is in place.
                                        processor.longPressCapture = capture
                                        startedSessionId = sessionId
                                        processor.longPressTracker.begin(sessionId)
                                        DebugLog.log(
                                            "RingAudioGestureProcessor long press capture preparing: sessionId=$sessionId" +
                                                    ", sampleRate=8000, channelCount=1, previousRecordingStoppedAtMs=" +
                                                    "${processor.lastRecordingStoppedAtMs}",
                                            TAG,
                                        )
                                    }
                                    // On failure the capture stays null, the partly made PCM file
                                    // is removed, and the terminal log records zero packets and
                                    // bytes with reason cache_start_failed.
                                    val error = captureResult.exceptionOrNull()
                                    if (error != null) {
                                        processor.clearLongPressBuffers()
                                        RingAudioGestureProcessor.deletePcmFile(pcmFile)
                                        DebugLog.log(
                                            "RingAudioGestureProcessor long press capture start failed: sessionId=$sessionId" +
                                                    ", error=${error.message}",
                                            TAG,
                                        )
                                        DebugLog.log(
                                            "RingAudioGestureProcessor long press terminal: sessionId=$sessionId" +
                                                    ", packetCount=0, byteCount=0, durationMs=0, terminalReason=cache_start_failed" +
                                                    ", previousRecordingStoppedAtMs=${processor.lastRecordingStoppedAtMs}",
                                            TAG,
                                        )
                                    }
                                    previous
                                }
                                // The superseded capture is logged after the lock is released; its
                                // PCM file was already deleted inside the lock.
                                if (previousCapture != null) {
                                    RingAudioGestureProcessor.logLongPressTerminal(
                                        previousCapture,
                                        "superseded_by_next_long_press",
                                    )
                                }
                                val sessionId = startedSessionId
                                // A null id means preparation failed, so the ring audio for this
                                // generation is released and no guard, timeout or stream is
                                // started.
                                if (sessionId == null) {
                                    processor.releaseRingAudio(ring, ring.connectionGeneration)
                                } else {
                                    // The guard is armed and the timeout restarted for the new
                                    // session id.
                                    processor.ensureGestureGuard().arm()
                                    processor.cancelLongPressTimeout()
                                    processor.longPressTimeoutJob = processor.launch(
                                        block = LongPressTimeoutCoroutine(
                                            processor = processor,
                                            sessionId = sessionId,
                                            continuation = null
                                        )
                                    )
                                    // The capture is read again under the lock and must still
                                    // carry this session id, since it can be taken or replaced
                                    // after the lock above was released; the stream coroutine
                                    // starts only for the current session.
                                    val activeCapture = synchronized(processor.longPressLock) {
                                        processor.longPressCapture?.takeIf { it.sessionId == sessionId }
                                    }
                                    if (activeCapture != null) {
                                        processor.launch(
                                            block = LongPressStreamCoroutine(
                                                capture = activeCapture,
                                                processor = processor,
                                                sessionId = sessionId,
                                                continuation = null
                                            )
                                        )
                                    }
                                }
                            }

                            // Set for LongPress, DoubleClick and Unknown alike; an Unknown key
                            // clears a previous gesture.
                            processor.currentGesture = gesture
                            // Перед новым жестом сбрасываем флаги аудиопотока.
                            processor.audioStreamStarted = false
                            processor.audioStreamStalled = false
                            processor.releaseAwaitingStream = false
                            processor.streamEndConfirmed = false
                            // Zeroed here, so counts logged later, such as in the SDK-finalized
                            // error, refer to this gesture only.
                            processor.audioEventCount = 0L

                            // Sampled only for the log line below.
                            val activeRecordingApi = RecordingService.activeRecorder.value
                            // Hex without padding: code 3 logs as 0x3 and code 10 as 0xA.
                            val keyCodeHex = Integer.toString(keyCodeInt, 16).uppercase(Locale.ROOT)
                            val currentForegroundState = ForegroundState.state.value
                            val appRecorderType = activeRecordingApi?.javaClass?.simpleName
                            val appRecording = activeRecordingApi?.isActive()

                            DebugLog.log(
                                "RingAudioGestureProcessor key event: code=0x$keyCodeHex" +
                                        ", gesture=$gesture, disposition=$keyDisposition" +
                                        ", foreground=$currentForegroundState, appRecorder=$appRecorderType" +
                                        ", appRecorderActive=$appRecording" +
                                        ", ringRecorderWorking=${processor.ringRecorderWorking}" +
                                        ", stopSuppressUntil=${processor.stopSuppressUntilMs}" +
                                        ", ${processor.describeState()}",
                                TAG,
                            )

                            if (gesture == RingStatus.DoubleClick) {
                                // A double click first tries to stop a running recording; only
                                // when nothing was stopped does it go on to start one.
                                if (processor.stopGestureRecording(processor.currentRecorderMode(), "double_click")) {
                                    // Двойной клик остановил запись — новую не запускаем.
                                } else {
                                    processor.stopSuppressUntilMs = 0L

                                    // A start that is already pending or awaiting PCM blocks a
                                    // second start; this check runs after the stop attempt, so
                                    // that attempt still happens.
                                    if (processor.startPending ||
                                        processor.awaitingPcm) {
                                        DebugLog.log(
                                            "RingAudioGestureProcessor start skipped: " +
                                                    "double-click start already awaiting PCM",
                                            TAG,
                                        )
                                        return
                                    }

                                    val ringIdentity =
                                        processor.resolveRingIdentity(ringDeviceId = ring.deviceId)
                                    // No resolvable identity ends handling with no state changed.
                                    val ringSignature =
                                        ringIdentity ?: return
                                    val sessionSignature = ring.connectionGeneration
                                    // The source is activated before any processor state is set,
                                    // so a null result leaves the start flags untouched.
                                    val startResult = processor.recordingSourceController.activate(
                                        sourceType = RecordingSourceType.RING,
                                        routeId = ring.deviceId,
                                        identity = ringSignature.identity,
                                    )
                                    if (startResult == null) return

                                    // From here the processor is marked as starting on this ring:
                                    // device signature, tracker, pending flags and the starting
                                    // device id are set together.
                                    processor.deviceRecording = ringSignature
                                    processor.deviceRecordingTracker.begin(
                                        identity = ringSignature.identity,
                                    )
                                    processor.startPending = true
                                    processor.awaitingPcm = true
                                    processor.startingDeviceId = ring.deviceId
                                    val releaseTracker = processor.releaseTracker
                                    // Release and stream-end state from an earlier gesture is
                                    // cleared so it cannot end or delay the new recording.
                                    releaseTracker.swallowNextRelease = false
                                    val streamEnd = releaseTracker.streamEnd
                                    streamEnd.awaitJob?.cancel()
                                    streamEnd.awaitJob = null
                                    streamEnd.lastPacketAtMs = null
                                    streamEnd.awaitStartedAtMs = null
                                    processor.pendingGestureJob?.cancel()
                                    processor.pendingGestureJob = null
                                    // Guard recording state is reset last, after the pending
                                    // gesture job is cancelled.
                                    processor.gestureGuard().resetRecording()

                                    // The generation captured above is passed along with the
                                    // activated source, so the coroutine receives the values this
                                    // start was made with.
                                    processor.launch(
                                        block = StartRecordingForDoubleClickCoroutine(
                                            processor = processor,
                                            ringIdentity = ringSignature,
                                            activeSource = startResult,
                                            ring = ring,
                                            connectionGeneration = sessionSignature,
                                            continuation = null
                                        )
                                    )
                                }
                            } // end if DoubleClick
                        }
                        // Ends handling for every key that reached the gesture branch; the toast
                        // branch and keys from other source types fall through instead.
                        return
                    }
                }

                is RingEvent.Audio -> {
                    // The event's generation was already checked against the holder's; channels
                    // are masked to 0..255.
                    processor.onRingAudio(
                        ring = ring,
                        connectionGeneration = connectionGeneration,
                        pcm = event.pcm,
                        channels = event.channels.toInt() and 0xFF
                    )
                }
                is RingEvent.Error -> {
                    val reason = event.reason
                    // Matched by substring of the SDK's reason text; only this reason gets special
                    // handling.
                    if (reason.contains("after the recording stream was finalized")) {
                        // Only while a long press is the current gesture is the capture taken; if
                        // none is returned, nothing else happens.
                        if (processor.currentGesture == RingStatus.LongPress) {
                            val session = processor.takeLongPressCapture()
                            if (session != null) {
                                // The gesture is reset and the PCM file deleted before completion,
                                // so completeLongPress receives a session whose audio is already
                                // gone.
                                processor.currentGesture = RingStatus.Unknown
                                RingAudioGestureProcessor.deletePcmFile(session.pcmFile)
                                DebugLog.log(
                                    buildString {
                                        append("RingAudioGestureProcessor long press SDK finalized: sessionId=")
                                        append(session.sessionId)
                                        append(", previousRecordingStoppedAtMs=")
                                        append(session.previousRecordingStoppedAtMs)
                                        append(", audioEventCount=")
                                        append(processor.audioEventCount)
                                        append(", packetCount=")
                                        append(session.packetCount)
                                        append(", byteCount=")
                                        append(session.byteCount)
                                        append(", reason=")
                                        append(reason)
                                    },
                                    TAG,
                                )
                                RingAudioGestureProcessor.logLongPressTerminal(
                                    session,
                                    "sdk_stream_finalized",
                                )
                                processor.completeLongPress(session = session)
                            }
                        } else {
                            // Outside a long press the same error is only logged.
                            DebugLog.log(
                                "RingAudioGestureProcessor SDK finalized stream outside long press: reason=$reason",
                                TAG,
                            )
                        }
                    } else {
                        DebugLog.log(
                            "RingAudioGestureProcessor SDK error: reason=$reason",
                            TAG,
                        )
                    }
                }
                is RingEvent.Response -> {
                    // Only audio responses whose sub byte, masked to 0..255, equals 0x04 are
                    // handled; other responses are ignored.
                    if (event.kind == "audio") {
                        val sub = event.sub
                        val isSubTwo = sub != null && (sub.toInt() and 0xFF) == 0x04
                        if (isSubTwo) {
                            // The guard is told about every such finish before the decision,
                            // including ones later swallowed.
                            processor.gestureGuard().onTouchAudioFinish(nowMs = System.currentTimeMillis())
                            val releaseTracker = processor.releaseTracker
                            val isLongPress = processor.currentGesture == RingStatus.LongPress
                            val recording = processor.isGestureRecording()
                            // Checked in order: a long press leads to the Ask-AI path; a pending
                            // swallow is consumed once; without a recording it finishes now; while
                            // recording it waits for stream end only if a packet time is known.
                            val decision = if (isLongPress) {
                                TouchDecision.LongPressAskAi
                            } else if (releaseTracker.swallowNextRelease) {
                                releaseTracker.swallowNextRelease = false
                                TouchDecision.SwallowIgnoredLongPressRelease
                            } else if (!recording) {
                                TouchDecision.FinishNow
                            } else {
                                // Во время записи ждём подтверждения конца потока.
                                val streamEnd = releaseTracker.streamEnd
                                // With no packet recorded there is nothing to wait for, so the
                                // recording finishes at once.
                                val releaseTs = streamEnd.lastPacketAtMs
                                if (releaseTs != null) {
                                    val awaitStartedAt = streamEnd.awaitStartedAtMs
                                    // A stale await window is restarted: with a 500 ms window, a
                                    // start at 1000 and a last packet at 1600 give 600, so the
                                    // start is cleared and set to the current clock; a packet at
                                    // 1300 keeps the old start.
                                    if (awaitStartedAt != null &&
                                        releaseTs - awaitStartedAt >= streamEnd.windowMs
                                    ) {
                                        streamEnd.awaitStartedAtMs = null
                                    }
                                    if (streamEnd.awaitStartedAtMs == null) {
                                        streamEnd.awaitStartedAtMs = streamEnd.clock()
                                    }
                                    // Any earlier await job is cancelled first, so only one
                                    // stream-end wait runs at a time.
                                    streamEnd.awaitJob?.cancel()
                                    streamEnd.awaitJob = streamEnd.scope.launch(
                                        block = StreamEndAwaitCoroutine(
                                            streamEnd = streamEnd,
                                            continuation = null
                                        )
                                    )
                                    TouchDecision.AwaitStreamEnd
                                } else {
                                    TouchDecision.FinishNow
                                }
                            }
                            if (decision == TouchDecision.LongPressAskAi) {
                                // The gesture is reset even when no capture is returned, so the
                                // next release is not taken for a long press.
                                val activeLongPress = processor.takeLongPressCapture()
                                processor.currentGesture = RingStatus.Unknown
                                if (activeLongPress != null) {
                                    activeLongPress.releasedAtMs = System.currentTimeMillis()
                                    // Audio is released for the ring and generation the capture
                                    // was started on, not for the holder the event came from.
                                    processor.releaseRingAudio(
                                        ring = activeLongPress.ring,
                                        connectionGeneration = activeLongPress.connectionGeneration,
                                    )
                                    // A capture that wrote no bytes is deleted and completed at
                                    // once, with no Ask-AI request.
                                    if (activeLongPress.byteCount == 0L) {
                                        RingAudioGestureProcessor.deletePcmFile(activeLongPress.pcmFile)
                                        RingAudioGestureProcessor.logLongPressTerminal(
                                            activeLongPress,
                                            "empty_pcm",
                                        )
                                        processor.completeLongPress(session = activeLongPress)
                                    } else {
                                        val askAiSessionId = activeLongPress.sessionId
                                        // The pending Ask-AI id and flag are set together under
                                        // the long-press lock, the same lock the next long press
                                        // takes to clear them.
                                        synchronized(processor.longPressLock) {
                                            processor.askAiSessionId = askAiSessionId
                                            processor.askAiPending.value = true
                                        }
                                        // The request runs on Dispatchers.IO with the taken
                                        // capture, so reading its PCM file does not block the
                                        // collector.
                                        processor.launch(
                                            Dispatchers.IO,
                                            block = AskAiCoroutine(
                                                processor = processor,
                                                session = activeLongPress,
                                                continuation = null
                                            )
                                        )
                                    }
                                }
                            } else {
                                // Every non-long-press decision is handled here; only FinishNow
                                // ends the recording, and the other two are only logged.
                                when (decision) {
                                    TouchDecision.LongPressAskAi -> Unit
                                    TouchDecision.SwallowIgnoredLongPressRelease -> DebugLog.log(
                                        "RingAudioGestureProcessor touch audio finish swallowed: release of ignored long press",
                                        TAG,
                                    )
                                    TouchDecision.AwaitStreamEnd -> DebugLog.log(
                                        "RingAudioGestureProcessor touch audio finish awaiting stream end confirmation",
                                        TAG,
                                    )
                                    TouchDecision.FinishNow -> processor.finishRecording("touch_audio_finish")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
