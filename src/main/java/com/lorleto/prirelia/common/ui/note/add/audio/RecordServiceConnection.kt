package com.lorleto.prirelia.common.ui.note.add.audio

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.service.RecordingService
import java.io.File
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import unnamed.AudioNoteSource as SourceInfo
import unnamed.ConfigManager
import unnamed.DebugLog
import unnamed.LanguageOption
import unnamed.RecordSources
import unnamed.RecorderStatus
import unnamed.findLanguageByValue

/**
 * Connects AddAudioNoteActivity to RecordingService. On connect it copies session state into the
 * activity, starts recording and subscribes to the recorder's flows.
 */
class RecordServiceConnection(
    private val activity: AddAudioNoteActivity,
) : ServiceConnection {
    private var recordStateJob: Job? = null

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // Any other binder type is ignored, so nothing is wired up.
        val concrete = binder as? RecordingService.RecordingBinder ?: return
        val service = concrete.getService()

        val activeDevice = service.recorder?.let { RecordSources.of(it) }

        // Returns before any session state is copied if the activity redirects for the active
        // device.
        if (activity.redirectIfDeviceUnavailable(recordSource = activeDevice)) {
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
            ConfigManager.getInstance(activity).uid().orEmpty()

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
//w         if (activity.ringSession != null &&
//w             (liveRecorder as? RingRecorder)?.sessionKey != activity.ringSession!!.key
//w         ) {
//w             return
//w         }

        // When attached, a language already stored in the session's noteId wins. Otherwise the
        // activity's language is pushed into the session and the live captions.
        if (activity.attachedToSession) {
            val selectedLocale =
                activity.recordingSession?.language?.value
                    ?.let { findLanguageByValue(it) }
            if (selectedLocale != null && activity.recordingSession != null) {
                activity.localeState.value = selectedLocale
            } else {
                activity.recordingSession?.let { session ->
                    val newLocale = activity.localeState.value.value
                    session.language.value = newLocale
//w                     session.liveCaptionController().commands
//w                         .trySend(LiveCaptionController.Command.SetLanguage(newLocale))
                }
            }
        } else {
            // When not attached, the session is marked visible again with the activity's language.
            activity.recordingSession?.let { session ->
                val newLocale = activity.localeState.value.value
                session.detached.value = false
                session.language.value = newLocale
//w                 session
//w                     .liveCaptionController()
//w                     .notifyVisibility(newLocale, detached = false)
            }
        }

        // The session's recordingTitle takes precedence and is written back, so both hold the same
        // value.
        activity.parentId = activity.recordingSession?.recordingTitle
            ?: activity.parentId
        activity.recordingSession?.recordingTitle = activity.parentId

//w         if (activity.recordingSession?.ringSession != null) {
//w             activity.recordingSession?.eventId = activity.eventId
//w             activity.recordingSession?.tags = activity.tags
//w         }

        // The same timestamp feeds durationState and startRecording.
        val time = System.currentTimeMillis()
        activity.durationState.value = time
        val viewModel = activity.getRecordingViewModel()
//w         viewModel.viewModelScope.launch { viewModel.startProgressLogging() }
        DebugLog.logMessage("RingRecord page onServiceConnected service assigned", "OnPrireLia")

        activity.launch {
            activity.startRecording(currentUid, time)
        }

//w         activity.chunkPaths =
//w             activity.intent.getStringArrayExtra("imageUris")
//w 
//w         // Shared URIs are imported only while the session has no attachments, so a reconnect
//w         // doesn't import them twice.
//w         if (activity.chunkPaths?.isNotEmpty() == true &&
//w             activity.recordingSession?.attachments.isNullOrEmpty()
//w         ) {
//w             activity.launch(Dispatchers.IO) {
//w                 activity.importSharedUris(
//w                     activity.chunkPaths!!.mapTo(ArrayList()) { it.toUri() },
//w                 )
//w             }
//w         }

        activity.launch(Dispatchers.IO) {
            activity.watchAudioPaths()
        }

        activity.recordingSession?.recorder?.also { recorder ->
            recordStateJob?.cancel()
            recordStateJob = activity.launch(Dispatchers.Main) {
                recorder.recordState.collect { state ->
                    when (state) {
                        RecorderStatus.ERROR -> {
                            activity.getRecordingViewModel().recorderState.value = RecorderStatus.STOP
                            activity.showToast(R.string.record_interrupted)
                        }

                        RecorderStatus.STOP -> {
                            // A null path becomes File(""), which doesn't exist. Card recorders
                            // never toast here, and toasts appear only when not attached.
                            val file = File(activity.noteAudioPath ?: "")
//w                             if (activity.recordingSession?.recorder is CardRecorder) {
                            if (!file.exists() && file.length() == 0L &&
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

//w             recorder.launch(Dispatchers.IO) {
//w                 // distinctUntilChanged stops a repeated status from replaying its sound.
//w                 recorder.flow.distinctUntilChanged().collect {
//w                     when (it) {
//w                         RecorderStatus.START -> {
//w                             activity.controlRing(R.raw.over)
//w                             activity.recordingSession?.ringConnected(Instant.now().toEpochMilli())
//w                         }
//w 
//w                         RecorderStatus.PAUSED -> activity.controlRing(R.raw.pause)
//w 
//w                         RecorderStatus.RECORDING -> activity.controlRing(R.raw.resume)
//w 
//w                         RecorderStatus.STOP -> activity.controlRing(R.raw.over)
//w 
//w                         RecorderStatus.ERROR -> activity.controlRing(R.raw.over)
//w 
//w                         else -> {}
//w                     }
//w                 }
//w             }

//w             recorder.launch(Dispatchers.IO) {
//w                 AMSer.duration.collect {
//w                     // Adds the DynamicLine on first use if the container is empty. No tap is sent
//w                     // while the activity is paused.
//w                     val first =
//w                         activity.llSound.getChildAt(0)
//w                             ?: run {
//w                                 activity.llSound.addView(DynamicLine(activity))
//w                                 activity.llSound.getChildAt(0)
//w                             } ?: return@collect
//w                     if (activity.paused) return@collect
//w                     (first as DynamicLine).onTap()
//w                 }
//w             }
//w 
//w             recorder.launch(Dispatchers.IO) {
//w                 // collectLatest drops work for a level once a newer one arrives.
//w                 recorder.levelState.collectLatest { level ->
//w                     val line = activity.llSound.getChildAt(0)
//w                     if (line != null) {
//w                         (line as DynamicLine).setMaxAmplitude(level)
//w                         line.onTap()
//w                     }
//w                 }
//w             }

//w             recorder.launch(Dispatchers.Main) {
//w                 combine(
//w                     recorder.audioFocus,
//w                     recorder.recordState,
//w                     service.focusChanges,
//w                 ) { focus, status, source ->
//w                     // -1 / -2: audio focus lost permanently / transiently
//w                     source == InputSource.MICROPHONE && status == RecorderStatus.PAUSED &&
//w                         (focus == -1 || focus == -2)
//w                 }
//w                     .collectLatest { loss ->
//w                         when {
//w                             // While paused, the dialog is deferred through pendingResume rather
//w                             // than shown.
//w                             loss -> {
//w                                 if (activity.paused) {
//w                                     activity.pendingResume = true
//w                                 } else {
//w                                     activity.launch(Dispatchers.Main) {
//w                                         activity.showFocusLostDialog()
//w                                     }
//w                                 }
//w                             }
//w 
//w                             else -> {
//w                                 // Focus regained or no longer relevant: clear the deferral and
//w                                 // close any open dialog.
//w                                 activity.pendingResume = false
//w                                 activity.dialog.let { dlg ->
//w                                     if (dlg != null && dlg.isShowing) {
//w                                         try {
//w                                             dlg.dismiss()
//w                                         } catch (e: IllegalArgumentException) {
//w                                             DebugLog.logMessage(
//w                                                 "DialogUtils dismissSafely ignored detached window: ${e.message}",
//w                                                 "OnPrireLia",
//w                                             )
//w                                         }
//w                                     }
//w                                 }
//w                             }
//w                         }
//w                     }
//w             }
        }

//w         activity.launch {
//w             service.recordingState.collect { state ->
//w                 if (service.recorder is CardRecorder && state == RecordingService.RecordingState.FINALIZING) {
//w                     activity.getRecordingViewModel().recorderStatus.value = RecorderStatus.STOP
//w                 }
//w             }
//w         }

        activity.recordingTitleState.value = activity.recordingSession
    }

    /**
     * Disconnecting leaves the activity's references in place.
     */
    override fun onServiceDisconnected(p0: ComponentName?) {}
}
