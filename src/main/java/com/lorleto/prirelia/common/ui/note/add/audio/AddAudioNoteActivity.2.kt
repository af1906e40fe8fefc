package com.lorleto.prirelia.common.ui.note.add.audio

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.lorleto.prirelia.common.service.AudioRecorderService
import com.lorleto.prirelia.common.service.RecordingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext

class AddAudioNoteActivity {
    private suspend fun collectRecordingState(uploadKey: String) {
        cardRecordingController.stateFlow
            .filterNotNull()
            .collect {
                // State events for other upload keys are ignored.
                if (it.key != uploadKey) return@collect
                // Take the pending upload only when it belongs to this event, clearing it atomically.
                val upload = synchronized(cardRecordingController.pendingUploadLock) {
                    cardRecordingController.pendingUpload.value
                        ?.takeIf { pending -> pending.id == it.id }
                        ?.also { cardRecordingController.pendingUpload.value = null }
                } ?: return@collect

                refreshRecord()

                // The dialog is shown on the main thread because the flow may be collected on
                // another dispatcher.
                withContext(Dispatchers.Main) {
                    showAudioUploadDialog(upload)
                }
            }
    }

    /**
     * Feeds one drag gesture's start, change and end to handlers that share the same start time
     * and offsets.
     */
    private class RecordGestureHandler(
        private val startTime: MutableState<Long?>,
        private val offsetX: MutableState<Float?>,
        private val offsetY: MutableState<Float?>,
        private val activity: AddAudioNoteActivity,
    ) : PointerInputEventHandler {
        override suspend fun PointerInputScope.invoke() {
            awaitDragGesture(
                onStart = StartDragHandler(
                    startTime = startTime,
                    offsetX = offsetX,
                    offsetY = offsetY,
                ),
                onChange = DragChangeHandler(
                    activity = activity,
                    offsetY = offsetY,
                ),
                onEnd = EndDragHandler(
                    startTime = startTime,
                    offsetX = offsetX,
                    offsetY = offsetY,
                ),
            )
        }

    }

    private suspend fun launchRecord(
        screenCapture: Boolean,
        isFirstTime: Boolean,
        card: AudioCaptureRequest?,
        boundService: RecordingService?,
        recordMode: RecordMode,
        reattachRecordingStream: Boolean,
        ringResumeSessionId: String?,
        ringResumeRecordedDurationMs: Long,
        ringResumeSampleRate: Int,
        ringResumeChannelCount: Int,
        ringResumeChunkPaths: Array<String>?,
        reattachGestureRecordingStream: Boolean,
        cardLaunchIsAttach: Boolean,
        cardLaunchDeviceId: String?,
        cardLaunchSessionId: String?,
    ) {
        val settings = waitForSettings(
            screenCapture,
            recordingViewModel.themeState,
            defaultLanguageFlow(uid),
            recordingViewModel::setAddAudioTheme,
        )
        if (isFinishing) {
            return
        }
        val language = settings.defaultLanguage.findLanguageByValue() ?: defaultLanguage
        localeState.value = language
        // The stored user language is only updated on later launches, not the first.
        if (!isFirstTime) {
            setUserLanguage(language.value)
        }
        pendingMarkerState.value = settings
        hasRecordingSession = true
        eventChannel.trigger(Unit)

        if (card != null) {
            bindService(
                Intent(this, AudioRecorderService::class.java),
                serviceConnection,
                0,
            )

            // A failure in runOnce yields null, which closes the page without opening playback.
            val cardNote = runCatching {
                card.runOnce(note2CreateResultHandler(card, this))
            }.getOrNull()

            // Sync failures are swallowed; the record list is refreshed only after a successful
            // upload.
            val cardNoteUploaded = runCatching {
                card.handler.sync(
                    uid = ConfigManager.getInstance(this).uid,
                    accessToken = ConfigManager.getInstance(this).accessToken,
                )
            }.isSuccess
            if (cardNoteUploaded) {
                refreshRecord()
            }

            if (cardNote != null) {
                val memo = cardNote.memoList?.firstOrNull()
                if (memo != null) {
                    val noteId = cardNote.id
                    val memoId = memo.id
                    // A memo with no duration gets false here, so the limit-exceeded extra is true
                    // even though no limit was checked.
                    val autoTranscription = memo.duration
                        ?.let { durationSeconds ->
                            ConfigManager.getInstance(this).transcriptionLimit.allows(durationSeconds.toDouble())
                        } ?: false
                    startActivity(
                        Intent(this, AudioPlayActivity::class.java).apply {
                            putExtra("noteId", noteId)
                            putExtra("memoId", memoId)
                            putExtra("autoTrans", autoTranscription)
                            putExtra("autoTranscriptionLimitExceeded", !autoTranscription)
                            putExtra("fromNoteDetail", fromNoteDetail)
                        },
                    )
                    finishAndTransition()
                }
            } else {
                finishAndTransition()
            }

            return
        }

        // A service already finalizing or finished is counted as opened, so the recorder and its
        // permission prompt are skipped and the page reattaches to that session.
        val recordingFinishing = boundService?.state?.value in listOf(
            RecordingService.RecordingState.FINALIZING,
            RecordingService.RecordingState.FINISHED,
        )
        val opened = if (recordingFinishing) {
            true
        } else {
            mediaSelector.openAudioRecorder(this)
            CollectUtils.awaitResult(recorderPermissionResult)
        }
        // Re-checked after each suspending wait, since the activity may have started finishing
        // meanwhile.
        if (isFinishing) {
            return
        }
        if (!opened) {
            // Only a repeat card launch has a pending upload to close.
            if (recordMode == RecordMode.CARD && !isFirstTime) {
                cardRecordingController.closePendingUpload(null)
            }
            finishAndTransition()
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!launchNotificationPermissionRequest(mediaSelector.notificationPermissionLauncher, this)) {
                MediaSelector.dismissPopup()
            }
        }
        if (!recordingFinishing) {
            showLanguagePromptIfNeeded()
        }
        if (isFinishing) {
            return
        }
        if (boundService != null) {
            val intent = Intent(this, boundService::class.java)
            // With flag 0 this returns false when the service can't be bound, and the page closes
            // instead of waiting.
            if (!bindService(intent, serviceConnection, 0)) {
                finishAndTransition()
            }
        } else {
            if (screenCapture) {
                requestScreenCapture(null)
            } else {
                // The when is exhaustive over RecordMode, so a new mode must get a name here.
                val recordModeName = when (recordMode) {
                    RecordMode.MIC -> "mic"
                    RecordMode.RING -> "ring"
                    RecordMode.CARD -> "card"
                }
                val intent = serviceIntent(AudioRecorderService::class.java).apply {
                    putExtra("source", source.value)
                    putExtra("record_mode", recordModeName)
                    // Ring resume extras are sent only when reattaching; chunk paths are omitted
                    // when null.
                    if (recordMode == RecordMode.RING && reattachRecordingStream) {
                        putExtra("extra_ring_attach_stream", true)
                        putExtra("extra_ring_session_id", ringResumeSessionId)
                        putExtra("extra_ring_recorded_duration_ms", ringResumeRecordedDurationMs)
                        putExtra("extra_ring_sample_rate", ringResumeSampleRate)
                        putExtra("extra_ring_channel_count", ringResumeChannelCount)
                        ringResumeChunkPaths?.let { putExtra("extra_ring_chunk_paths", it) }
                    }
                    if (recordMode == RecordMode.RING && reattachGestureRecordingStream) {
                        putExtra("extra_ring_wait_gesture_stream", true)
                    }
                    if (recordMode == RecordMode.CARD) {
                        putExtra("extra_card_attach", cardLaunchIsAttach)
                        putExtra("extra_card_device_id", cardLaunchDeviceId)
                        putExtra("extra_card_session_id", cardLaunchSessionId)
                    }
                }
                DebugLog.logMessage("Record page startForegroundService running=false mode=$recordModeName", "OnPrireLia")
                // On API 31 and later a background start throws
                // ForegroundServiceStartNotAllowedException, a subclass of IllegalStateException;
                // only that case is handled here, and any other IllegalStateException is rethrown.
                try {
                    startForegroundService(intent)
                } catch (e: IllegalStateException) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                        e is ForegroundServiceStartNotAllowedException
                    ) {
                        // The pending card upload is closed before leaving, as in the
                        // permission-denied path, so it is not left open.
                        if (recordMode == RecordMode.CARD && !isFirstTime) {
                            cardRecordingController.closePendingUpload(null)
                        }
                        showCustomToast(getString(R.string.foreground_service_start_blocked))
                        finishAndTransition()
                        return
                    }
                    throw e
                }
                DebugLog.logMessage("RingRecord page bindService running=false", "OnPrireLia")
                // Bound only after the foreground start succeeds; BIND_AUTO_CREATE here, while the
                // flag-0 binds elsewhere attach only to a service that already exists.
                bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            }
        }
        return
    }

}
