package com.lorleto.prirelia.common.ui.note.add.audio

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import com.lorleto.prirelia.common.R
import com.lorleto.prirelia.common.service.RecordingService
import java.io.File
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Connects AddAudioNoteActivity to RecordingService. On connect it copies session state into the
 * activity, starts recording and subscribes to the recorder's flows.
 */
class RecordServiceConnection(
    private val activity: AddAudioNoteActivity,
) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // Any other binder type is ignored, so nothing is wired up.
        val concrete = binder as? RecordingService.RecordingBinder ?: return
        val service = concrete.getService()

        val activeDevice = service.recorder?.toDeviceType()

        // Returns before any session state is copied if the activity redirects for the active
        // device.
        if (activity.shouldRedirectToRecording(deviceType = activeDevice)) {
            return
        }

        val intentKey = activity.intent.getStringExtra("recordingSessionId")
        // A mismatch counts only when the intent carries a session id. With no id, any service is
        // accepted.
        val sessionMismatch = intentKey != null && service.sessionId != intentKey
        val serviceReleased =
            activity.attachedToSession && RecordingService.currentService.value !== service
        if (sessionMismatch || serviceReleased) {
            activity.finishAndTransition()
            return
        }

        val currentUid =
            UserSessionManager.getInstance(activity).getCurrentUid().orEmpty()

        activity.recordingSession = service
        service.path?.let { path ->
            activity.noteId = path.noteId
            activity.eventId = path.eventId
            activity.parentId = path.parentId
            activity.tags = path.tags
            activity.fromNoteDetail = path.fromNoteDetail
            // An unknown sourceKey falls back to NewNote.
            activity.source = SourceInfo.entries.firstOrNull { it.key == path.sourceKey }
                ?: SourceInfo.NewNote
        }
        // The service's own title wins. The event title only fills a blank one.
        if (activity.recordingSession?.titleState?.value.isNullOrBlank() &&
            !activity.eventTitle.isNullOrBlank()
        ) {
            activity.recordingSession?.titleState?.value = activity.eventTitle ?: ""
        }

        val liveRecorder = service.recorder
        // With a ring session set, the recorder must be a RingRecorder with the same key.
        // Otherwise the method returns here and recording is not started, though the state above
        // has already been copied.
        if (activity.ringSession != null &&
            (liveRecorder as? RingRecorder)?.sessionKey != activity.ringSession!!.key
        ) {
            return
        }

        // When attached, a language already stored in the session's noteId wins. Otherwise the
        // activity's language is pushed into the session and the live captions.
        if (activity.attachedToSession) {
            val selectedLocale =
                activity.recordingSession?.noteId?.value
                    ?.let { findLanguageByValue(it) }
            if (selectedLocale != null && activity.recordingSession != null) {
                activity.localeState.value = selectedLocale
            } else {
                activity.recordingSession?.let { session ->
                    val newLocale = (activity.localeState.value as LanguageOption).value
                    session.noteId.value = newLocale
                    session.liveCaptionController().commands
                        .trySend(LiveCaptionController.Command.SetLanguage(newLocale))
                }
            }
        } else {
            // When not attached, the session is marked visible again with the activity's language.
            activity.recordingSession?.let { session ->
                val newLocale = (activity.localeState.value as LanguageOption).value
                session.detached.value = false
                session.noteId.value = newLocale
                session
                    .liveCaptionController()
                    .notifyVisibility(newLocale, detached = false)
            }
        }

        // The session's recordingTitle takes precedence and is written back, so both hold the same
        // value.
        activity.parentId = activity.recordingSession?.recordingTitle
            ?: activity.parentId
        activity.recordingSession?.recordingTitle = activity.parentId

        if (activity.recordingSession?.ringSession != null) {
            activity.recordingSession?.eventId = activity.eventId
            activity.recordingSession?.tags = activity.tags
        }

        // The same timestamp feeds durationState and startRecording.
        val time = System.currentTimeMillis()
        activity.durationState.value = time
        val viewModel = activity.getRecordingViewModel()
        viewModel.viewModelScope.launch { viewModel.startProgressLogging() }
        DebugLog.logMessage("RingRecord page onServiceConnected service assigned", "OnPrireLia")

        activity.launch {
            activity.startRecording(currentUid, time)
        }

        activity.chunkPaths =
            activity.intent.getStringArrayExtra("imageUris")

        // Shared URIs are imported only while the session has no attachments, so a reconnect
        // doesn't import them twice.
        if (activity.chunkPaths?.isNotEmpty() == true &&
            activity.recordingSession?.attachments.isNullOrEmpty()
        ) {
            activity.launch(Dispatchers.IO) {
                activity.importSharedUris(
                    activity.chunkPaths!!.mapTo(ArrayList()) { it.toUri() },
                )
            }
        }

        activity.launch(Dispatchers.IO) {
            activity.watchAudioPathChanges()
        }

        activity.recordingSession?.recorder?.also { recorder ->
            recorder.launch(Dispatchers.Main) {
                AMSer.recordStatus.collect { state ->
                    when (state) {
                        RecorderStatus.ERROR -> {
                            activity.getRecordingViewModel().recorderStatus.value = RecorderStatus.STOP
                            activity.showToast(R.string.record_interrupted)
                        }

                        RecorderStatus.STOP -> {
                            // A null path becomes File(""), which doesn't exist. Card recorders
                            // never toast here, and toasts appear only when not attached.
                            val file = File(activity.noteAudioPath ?: "")
                            if (activity.recordingSession?.recorder is CardRecorder) {
                            } else if (!file.exists() && file.length() == 0L &&
                                !activity.attachedToSession
                            ) {
                                activity.showToast(R.string.record_failed)
                            } else if (!activity.attachedToSession) {
                                activity.showToast(R.string.record_saved)
                            }
                        }

                        else -> {}
                    }
                }
            }

            recorder.launch(Dispatchers.IO) {
                // distinctUntilChanged stops a repeated status from replaying its sound.
                recorder.flow.distinctUntilChanged().collect {
                    when (it) {
                        RecorderStatus.START -> {
                            activity.controlRing(R.raw.over)
                            activity.recordingSession?.ringConnected(Instant.now().toEpochMilli())
                        }

                        RecorderStatus.PAUSED -> activity.controlRing(R.raw.pause)

                        RecorderStatus.RECORDING -> activity.controlRing(R.raw.resume)

                        RecorderStatus.STOP -> activity.controlRing(R.raw.over)

                        RecorderStatus.ERROR -> activity.controlRing(R.raw.over)

                        else -> {}
                    }
                }
            }

            recorder.launch(Dispatchers.IO) {
                AMSer.duration.collect {
                    // Adds the DynamicLine on first use if the container is empty. No tap is sent
                    // while the activity is paused.
                    val first =
                        activity.llSound.getChildAt(0)
                            ?: run {
                                activity.llSound.addView(DynamicLine(activity))
                                activity.llSound.getChildAt(0)
                            } ?: return@collect
                    if (activity.paused) return@collect
                    (first as DynamicLine).onTap()
                }
            }

            recorder.launch(Dispatchers.IO) {
                // collectLatest drops work for a level once a newer one arrives.
                recorder.levelState.collectLatest { level ->
                    val line = activity.llSound.getChildAt(0)
                    if (line != null) {
                        (line as DynamicLine).setMaxAmplitude(level)
                        line.onTap()
                    }
                }
            }

            recorder.launch(Dispatchers.Main) {
                combine(
                    recorder.audioFocus,
                    recorder.recordState,
                    service.focusChanges,
                ) { focus, status, source ->
                    // -1 / -2: audio focus lost permanently / transiently
                    source == InputSource.MICROPHONE && status == RecorderStatus.PAUSED &&
                        (focus == -1 || focus == -2)
                }
                    .collectLatest { loss ->
                        when {
                            // While paused, the dialog is deferred through pendingResume rather
                            // than shown.
                            loss -> {
                                if (activity.paused) {
                                    activity.pendingResume = true
                                } else {
                                    activity.launch(Dispatchers.Main) {
                                        activity.showFocusLostDialog()
                                    }
                                }
                            }

                            else -> {
                                // Focus regained or no longer relevant: clear the deferral and
                                // close any open dialog.
                                activity.pendingResume = false
                                activity.dialog.let { dlg ->
                                    if (dlg != null && dlg.isShowing) {
                                        try {
                                            dlg.dismiss()
                                        } catch (e: IllegalArgumentException) {
                                            DebugLog.logMessage(
                                                "DialogUtils dismissSafely ignored detached window: ${e.message}",
                                                "OnPrireLia",
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
            }
        }

        activity.launch {
            service.recordingState.collect { state ->
                if (service.recorder is CardRecorder && state == RecordingService.RecordingState.FINALIZING) {
                    activity.getRecordingViewModel().recorderStatus.value = RecorderStatus.STOP
                }
            }
        }

        activity.recordingTitleState.value = activity.recordingSession
    }

    /**
     * Disconnecting leaves the activity's references in place.
     */
    override fun onServiceDisconnected(p0: ComponentName?) {}
}
