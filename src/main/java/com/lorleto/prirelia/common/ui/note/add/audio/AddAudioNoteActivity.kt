package com.lorleto.prirelia.common.ui.note.add.audio

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.media.AudioManager
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import com.lorleto.prirelia.common.service.RecordingService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.io.File
import java.lang.ref.WeakReference
import unnamed.ConfigManager
import unnamed.AddAudioNoteContent
import unnamed.AddAudioViewModel
import unnamed.Analytics3 as Analytics
import unnamed.Api34Transitions
import unnamed.AppLog
import unnamed.AudioDeviceChangeCallback
import unnamed.AudioLimits as AudioFiles
import unnamed.AudioNoteSource
import unnamed.BaseActivity
//w import unnamed.CardAudioRecorder
//w import unnamed.CardRecordingController
import unnamed.CommunicationDeviceListener
import unnamed.CreateNoteUploadTask
import unnamed.HardwareEntryAccess
import unnamed.Dialogs
//w import unnamed.EditorVisibilityWatchTask
import unnamed.IdGenerator2 as IdGenerator
import unnamed.ImageAddSource
import unnamed.ImagePickedListener
import unnamed.JsonCodec
import unnamed.Languages
//w import unnamed.LiveTranscriber
//w import unnamed.LogWhenReadyTask
//w import unnamed.MarkPromptShownTask
import unnamed.MarkerType
import unnamed.MediaSelector
import unnamed.NoOpAction
import unnamed.NoteRecord as Note
//w import unnamed.NoteFilter
import unnamed.NoteSyncWorker
import unnamed.IncidentDiagnostics as PerfTracer
import unnamed.PermissionDeniedListener
import unnamed.PhotoTakenListener
//w import unnamed.PromptShownFlow
import unnamed.RecordSource
import unnamed.RecordSources
import com.lorleto.prirelia.common.util.RecordState
import unnamed.RecordingMarker
//w import unnamed.ResumeRefreshTask
//w import unnamed.RingAudioGestureProcessor
//w import unnamed.RingAudioRecorder
//w import unnamed.RingSaveProgress
//w import unnamed.RingSaveTask
//w import unnamed.RingSession
import unnamed.ScoStateReceiver
import unnamed.ScreenAwake
//w import unnamed.ScreenCaptureResultCallback
import unnamed.SelectorClosedListener
import unnamed.ServerRegion
import unnamed.ServerRegionProvider as ServerRegions
import unnamed.ShowMarkerTask
import unnamed.SketchResultListener
import unnamed.StopDialogConfirmAction
import unnamed.StopDialogDismissAction
//w import unnamed.StreamingRecorder
import unnamed.TokenCost
import unnamed.LanguageOption as TranscriptLanguage
//w import unnamed.settingsDataStore
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import unnamed.AudioLevelState
import unnamed.AudioRecorder2
import unnamed.DebugLog
import unnamed.RecorderStatus
import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
//w import androidx.compose.ui.input.pointer.PointerInputEventHandler
//w import androidx.compose.ui.input.pointer.PointerInputScope
import com.lorleto.prirelia.common.service.AudioRecorderService
import kotlinx.coroutines.flow.filterNotNull
import android.net.Uri
//w import unnamed.ComposeActivity
import com.lorleto.prirelia.R
import unnamed.ToastHelper
import unnamed.findLanguageByValue
import unnamed.createAudioMemo
import unnamed.defaultLanguageFlow
import unnamed.elapsedMs
import unnamed.isRunning
import unnamed.pause
import unnamed.register
import unnamed.state
import unnamed.uploadAttachments
import unnamed.log
import unnamed.trace

class AddAudioNoteActivity : BaseActivity() {

    /**
     * This is held weakly so the companion never keeps a destroyed activity alive.
     */
    companion object {
        @JvmField
        var currentInstance: WeakReference<AddAudioNoteActivity> = WeakReference(null)

        /**
         * This returns null when no instance exists or it is finishing or destroyed. A copy is
         * returned so callers cannot alter this activity's intent.
         */
        fun currentIntentCopy(): Intent? {
            val activity: Activity? = currentInstance.get()?.takeIf { !it.isFinishing && !it.isDestroyed }
            return activity?.intent?.let { Intent(it) }
        }
    }

    data class SavedRecording(
        val noteId: String,
        val memoId: String,
        val durationSeconds: Double?,
        val openDetail: Boolean
    )

    val recordingTitleState = MutableStateFlow<RecordingService?>(null)
    val durationState: MutableState<Long> = mutableStateOf(0L)

    val viewModelLazy: Lazy<AddAudioViewModel> = viewModels()

    var tags: List<String> = emptyList()

    var pendingImageAddSource: ImageAddSource = ImageAddSource.MARKER
    val pendingMarkerState: MutableState<RecordingMarker?> = mutableStateOf(null)
    val mutex = Mutex()
    val eventFlow = MutableSharedFlow<Any>(0)

//w     val projectionLauncher: ActivityResultLauncher<Intent> =
//w         registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ScreenCaptureResultCallback(this))
    val serviceConnection: ServiceConnection = RecordServiceConnection(this)
    /**
     * The callback is enabled from the start, so every system back goes through onBackRequested.
     */
    val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackRequested()
        }
    }
    val localeState: MutableState<TranscriptLanguage> = mutableStateOf(Languages.default())

    var eventTitle: String? = null
    var pendingFilePaths: Array<String>? = null
    var parentId: String? = null
    var pendingImageMarkerId: String? = null
    var sketchSessionId: String? = null
    var hasRecordingSession = false

    /** 编辑器可见性追踪元信息 */
    var editorVisibilityTracker: PerfTracer.Operation? = null
    var editorVisibilityJob: Job? = null
    var retryCount = 0
    lateinit var uid: String
    var capped = false
    var paused = false
    var fromNoteDetail = false
//w     lateinit var ringAudioGestureProcessor: RingAudioGestureProcessor
    var pendingResume = false
    var ringSession: Any? = null
    var activeDialog: AlertDialog? = null
    var releaseDeviceMonitor: (() -> Unit)? = null
//w     lateinit var cardRecordingController: CardRecordingController
    lateinit var source: AudioNoteSource
    lateinit var mediaSelector: MediaSelector
    var recordingSession: RecordingService? = null
    var attachedToSession = false
    var pendingSwitchRequestId: Long? = null
    var pendingSwitchSessionId: String? = null
    var noteId: String? = null
    var eventId: String? = null

    fun getRecordingViewModel(): AddAudioViewModel {
        return viewModelLazy.value
    }

    suspend fun attachImagesToMarker(images: List<String>, markerId: String) {
        val session = recordingSession ?: return
        val marker = session.addMarkerImages(markerId, images)
        if (marker != null) {
            launch(Dispatchers.Main, block = ShowMarkerTask(this, marker, null))
        }
    }

    /**
     * This prompts at most once per uid, only in the Google region, and only when the user has no
     * saved language. A cancelled pick or an unknown value leaves the locale unchanged.
     */
//w     suspend fun promptLanguageSelectionIfNeeded() {
//w         if (ServerRegions.current() != ServerRegion.Google) return
//w         if (Languages.savedLanguage(this, uid).first() != null) return
//w         val shownKey = "language_selection_prompt_shown_" + uid
//w         if (PromptShownFlow(settingsDataStore.data, shownKey).first()) return
//w         // The shown flag is written before the picker opens, so cancelling the picker still counts
//w         // as shown. This key must match the one built for the check above.
//w         settingsDataStore.edit(MarkPromptShownTask("language_selection_prompt_shown_" + uid, null))
//w         val selected = getRecordingViewModel().languagePicker.pick(
//w             localeState.value.value,
//w             NoteFilter(source.id, "auto_popup")
//w         ) ?: return
//w         val language = Languages.fromValue(selected)
//w         if (language != null) {
//w             localeState.value = language
//w             setUserLanguage(language.value)
//w         }
//w     }

    suspend fun refreshRecordingList() {
        NoteSyncWorker.schedule(this, uid, null)
    }

    fun openSketchIfRecording() {
        val session = recordingSession
        if (session == null || session.state.value != RecordingService.State.RECORDING) return
        sketchSessionId = session.sessionId
//w         mediaSelector.openSketch(this)
    }

    /**
     * This returns null for a missing or empty file, a failed memo creation, an empty audio URL or
     * a failed attachment upload. The session is closed only when all of these succeed. With no
     * client id from the session, a fresh id is generated.
     */
    suspend fun saveAppendedRecording(path: String, noteId: String): SavedRecording? {
        val file = File(path)
        if (!file.isFile || file.length() == 0L) return null
        val language = localeState.value.value
        val session = recordingSession
        val markers: Any = session?.markers ?: emptyList<Any>()
        val attachments = session?.attachments?.toList() ?: emptyList()
        val viewModel = getRecordingViewModel()
        val clientId = recordingSession?.memoClientId
        val markersJson = JsonCodec.instance.encode(markers)
        val memo = viewModel.noteRepository.createAudioMemo(
            noteId = noteId,
            filePath = path,
            language = language,
            markersJson = markersJson,
            isDraft = false,
            clientId = clientId ?: IdGenerator.newId()
        ) ?: return null
        val audioUrl = memo.url
        if (audioUrl.isNullOrEmpty()) return null
        if (!getRecordingViewModel().noteRepository.uploadAttachments(noteId, attachments)) return null
        recordingSession?.closeSession()
        Analytics.logEvent(applicationContext, "recording_save_result", mapOf("feedback" to "success"))
        return SavedRecording(noteId, memo.id, memo.duration, false)
    }

    suspend fun saveNewRecording(path: String): SavedRecording? {
        val file = File(path)
        if (!file.isFile || file.length() == 0L) return null
        val language = localeState.value.value
        val limitMs = AudioFiles.maxDurationMs(this)
        val audioFile = File(path)
        // first: 录音时长是否达到上限；second: 剩余额度是否不足
        val durationCheck: Pair<Boolean, Boolean> = if (!audioFile.exists()) {
            Pair(false, true)
        } else {
            // Seconds are truncated toward zero when converted to milliseconds. For example,
            // 12.3456 s becomes 12345 ms, which is then compared against limitMs.
            val durationMs = (AudioFiles.durationSeconds(audioFile.path) * 1000.0).toLong()
            if (durationMs >= limitMs) {
                Pair(true, true)
            } else {
                val seconds = durationMs / 1000.0f
                // Without a current user, the balance counts as 0.
                val leftToken = ConfigManager.getInstance(this).profile()?.leftToken ?: 0L
                Pair(false, !(leftToken >= TokenCost.forDuration(this, seconds)))
            }
        }
        val exceedsLimit = durationCheck.first
        val session = recordingSession
//w         val ringSession = session?.ringSession
        // Ring sessions save through the ring session. All other sessions create the note and
        // upload the file directly.
//w         val note: Note? = if (session != null && ringSession != null) {
//w             ringSession.saveRecording(RingSaveProgress(ringSession, session), RingSaveTask(session, ringSession, path, null))
//w         } else {
        val note: Note? =
            AppLog.trace("\u521b\u5efanote\u548c\u4e0a\u4f20\u6587\u4ef6", CreateNoteUploadTask(this, path, language, null))
//w         }
        if (note == null) return null
        // The saved note must contain this session's memo id. Otherwise the save counts as failed,
        // even though a note came back.
        val memoId = recordingSession?.memoId ?: return null
        if (note.memos?.contains(memoId) != true) return null
        val viewModel = getRecordingViewModel()
        val savedNoteId = note.id
        val attachments = recordingSession?.attachments?.toList() ?: emptyList()
        if (!viewModel.noteRepository.uploadAttachments(savedNoteId, attachments)) return null
        // A transcript is saved only when it is non-empty, and a failed transcript save aborts
        // before the session is closed.
//w         val transcript = recordingSession?.transcript?.value?.result?.text ?: ""
//w         if (transcript.length > 0) {
//w             val transcriptViewModel = getRecordingViewModel()
//w             val title = recordingSession?.liveTitle?.value ?: ""
//w             val transcriptLocale = recordingSession?.transcriptLocale
//w             if (!transcriptViewModel.saveTranscript(note, title, transcript, transcriptLocale)) return null
//w         }
        // The session is closed only after the note, the attachments and any transcript are all
        // saved. Any earlier null return leaves the session open.
        recordingSession?.closeSession()
        Analytics.logEvent(applicationContext, "recording_save_result", mapOf("feedback" to "success"))
        getRecordingViewModel().noteSaved.value = true
        val memos = note.memoList ?: return null
        val memo = memos.firstOrNull { it.id == memoId } ?: return null
        // The detail page is requested only when the recording stayed under the duration limit and
        // the memo's status is 2. Appended recordings never request it.
        return SavedRecording(note.id, memo.id, memo.duration, !exceedsLimit && memo.state == 2)
    }

    /**
     * This acts only when the "stop" extra is true. When a session id is given and does not match,
     * nothing is stopped. If the discard dialog shows, stopping is left to that dialog.
     */
    fun handleStopIntent(intent: Intent) {
        val shouldStop = intent.getBooleanExtra("stop", false)
        AppLog.log("handleStopIntent stop -> $shouldStop", "OnPrireLia")
        if (!shouldStop) return

        val requestedSessionId = intent.getStringExtra("recordingSessionId")
        val session = RecordingService.current.value?.takeIf {
            requestedSessionId == null || it.sessionId == requestedSessionId
        }
        if (!showDiscardDialogIfNeeded()) {
            session?.stopRecording(false)
        }
    }

    /**
     * These extras use the same keys onCreate reads, so the target sees the same note context.
     */
    fun buildForwardIntent(target: Class<*>): Intent {
        val intent = Intent(this, target)
        intent.putExtra("source", source.id)
        intent.putExtra("noteId", noteId)
        intent.putExtra("eventId", eventId)
        intent.putExtra("eventTitle", eventTitle)
        intent.putExtra("parentId", parentId)
        intent.putStringArrayListExtra("tags", ArrayList(tags))
        intent.putExtra("fromNoteDetail", fromNoteDetail)
        return intent
    }

    suspend fun pickLanguage() {
//w         val current = localeState.value.value
//w         val selected = getRecordingViewModel().languagePicker.pick(current, NoteFilter(source.id, "click_button"))
//w         if (selected != null && selected != current) {
//w             val language = Languages.fromValue(selected)
//w             if (language != null) {
//w                 localeState.value = language
//w                 setUserLanguage(language.value)
//w             }
//w         }
    }

    // 设备功能不可用时拦截戒指/卡片录音入口
    fun redirectIfDeviceUnavailable(
        intent: Intent = getIntent(),
        recordSource: RecordSource? = RecordingService.currentRecorder.value
            ?.takeIf { it.isRunning() }
            ?.let { RecordSources.of(it) }
    ): Boolean {
        if (!HardwareEntryAccess.computeEnabled(this)) {
            val launchSource = intent.getStringExtra("source")
            val deviceLaunch = if (launchSource == "ring_audio" || launchSource == "card_audio") {
                true
            } else {
                when (intent.getStringExtra("record_mode")) {
                    "ring", "card" -> true
                    else -> intent.hasExtra("deviceRingRejoinSessionId")
                }
            }
            val deviceSource = recordSource == RecordSource.RING || recordSource == RecordSource.CARD
            if ((deviceLaunch || deviceSource) && finishIfDisabled()) {
                return true
            }
        }
        return false
    }

    /**
     * Nothing happens unless requestExit allows it. A card recorder that is waiting for a device
     * reply, or a failed session, finishes the page without closing. Card audio sessions are never
     * closed here.
     */
    fun handleBackPressed() {
        val session = recordingSession ?: return
        val recorder = session.recorder
//w         val cardRecorder = recorder as? StreamingRecorder

        if (session.requestExit(false)) {
//w             if (cardRecorder != null) {
//w                 val pendingRequest = cardRecorder.connection.pendingRequest
//w                 val onDeviceWaitingResponse = pendingRequest != null && pendingRequest.waiting.get()
//w                 if (onDeviceWaitingResponse || session.state.value == RecordingService.State.FAILED) {
//w                     finishThisPage()
//w                     return
//w                 }
//w             }
            if (source != AudioNoteSource.CardAudio) {
                launch {
                    session.closeSession()
                }
            }
            launch {
                refreshRecordingList()
            }
        }
    }

    fun onRecordMarkClicked() {
        Analytics.logEvent(this, "recording_mark_click", mapOf("source" to source.id))

        val markerSheet = getRecordingViewModel().markerSheet
        val session = recordingSession
        markerSheet.visible.value = true
        val newMark = session?.let {
            // Without a recorder, the mark is placed at 0 s. For example, 83500 ms gives a mark at
            // 83.5 s.
            val elapsedMillis = it.recorder?.elapsedMs?.value ?: 0L

            val newMark = RecordingMarker(
                type = MarkerType.Text.type,
                timeMarkInSecond = elapsedMillis / 1000.0,
                text = ""
            )
            it.markers.add(newMark)
            newMark
        }

        // Without a session, the sheet opens with nothing selected or focused.
        markerSheet.selectedMarkerId.value = newMark?.id
        markerSheet.focusedMarkerId.value = newMark?.id
    }

    fun onThemeClicked(state: String) {
        if (source == AudioNoteSource.InternalAudio) return
        Analytics.logEvent(this, "recording_theme_click", mapOf("source" to source.id, "state" to state))
    }

    fun logRecordingEvent(name: String) {
        val sourceValue = if (source == AudioNoteSource.AppendNote) {
            "append_note"
        } else {
            "new_note"
        }
        if (!name.startsWith("text_tag_") && name != "text_color_click") {
            name == "text_keyboard_hide_click"
        }
        val params = buildMap {
            put("source", sourceValue)
            put("entry_point", "add_note_recording")
        }
        Analytics.logEvent(this, name, LinkedHashMap(params))
    }

    /**
     * finish is called first. Appends to an existing note keep the default transition.
     */
    fun finishThisPage() {
        finish()
        if (!noteId.isNullOrEmpty()) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Api34Transitions.apply(this)
            return
        }
        @Suppress("DEPRECATION")
        overridePendingTransition(-1, 2130772039)
    }

    /**
     * The card discard prompt takes precedence. In the STOP state back does nothing.
     */
    fun onBackRequested() {
        if (!hasRecordingSession) {
            finishThisPage()
            return
        }
        if (showDiscardDialogIfNeeded()) return

        Analytics.logEvent(this, "recording_exit_click", mapOf("source" to source.id))
        val recordingState = getRecordingViewModel().recordingState.value

        if (recordingState != RecordState.STOPPED) {
            val recordingElapsedTime = (getRecordingViewModel().progress.value.first as Number).toLong()
            val isCardAudio = source == AudioNoteSource.CardAudio
            // Non-card recordings under 5 s exit without confirmation. For example, 4999 ms exits
            // directly, while 5000 ms shows the stop dialog.
            if (!isCardAudio && recordingElapsedTime < 5_000L) {
                handleBackPressed()
                return
            }
            // Phone recording and transcription are paused while the stop dialog is open. Card
            // recorders are left running.
            recordingSession?.let { session ->
//w                 if (session.recorder !is CardAudioRecorder) {
//w                     session.transcriber().pause()
                    session.recorder?.pause(session.applicationContext, false)
//w                 }
            }
            Dialogs.show(
                this,
                getString(R.string.audio_note_stop_title),
                getString(R.string.audio_note_stop_message),
                getString(R.string.audio_note_stop_confirm),
                getString(R.string.audio_note_stop_continue),
                StopDialogDismissAction(this),
                StopDialogConfirmAction(this, 0)
            )
        }
    }

    /**
     * The session id is recorded only alongside a request id, and both are saved across recreation
     * so the capture result can be matched.
     */
    fun requestScreenCapture(requestId: Long?) {
        pendingSwitchRequestId = requestId
        pendingSwitchSessionId = requestId?.let { recordingSession?.sessionId }

        val mediaProjectionManager = getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val captureIntent = mediaProjectionManager.createScreenCaptureIntent()
//w         projectionLauncher.launch(captureIntent)
    }

    // 检查卡片录音未完成时是否需要提示放弃当前录音
    fun showDiscardDialogIfNeeded(): Boolean {
        // When this activity is not bound, this falls back to the service's current session.
        val session = recordingSession ?: RecordingService.current.value ?: return false
//w         val recorder = session.recorder
//w         val controller = session.cardSession
//w         val shouldPromptCardRecording = if (recorder is CardAudioRecorder) {
//w             // A null card state does not prompt. Only an explicitly incomplete recording prompts.
//w             controller?.state?.current?.value?.isCompleted == false
//w         } else {
//w             false
//w         }
//w         if (shouldPromptCardRecording) {
//w             // The draft is persisted before the dialog, so confirming finish keeps it.
//w             session.persistDraft()
//w             Dialogs.show(
//w                 this,
//w                 getString(2132020222),
//w                 getString(2132017328),
//w                 getString(2132017332),
//w                 getString(2132017327),
//w                 NoOpAction(),
//w                 ::finishThisPage
//w             )
//w             return true
//w         }
        return false
    }

    /**
     * When a session exists, its transcriber gets the language. Otherwise the view model's
     * transcriber does. trySend does not suspend.
     */
    fun setUserLanguage(localeTag: String) {
        val session = recordingSession
        if (session != null) {
            session.language.value = localeTag
//w             session.transcriber().commands.trySend(LiveTranscriber.Command.SetLanguage(localeTag))
            return
        }
//w         getRecordingViewModel().transcriber.commands.trySend(LiveTranscriber.Command.SetLanguage(localeTag))
    }

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        val ring = RecordSource.RING
        val card = RecordSource.CARD
        super.onCreate(savedInstanceState)
        // The unsupported-device check runs before any state is read or currentInstance is set, so
        // an intercepted launch leaves no trace.
        if (redirectIfDeviceUnavailable()) return
        val deviceFeaturesEnabled = HardwareEntryAccess.computeEnabled(this)
        currentInstance = WeakReference(this)
        pendingImageAddSource = savedInstanceState?.getString("pendingImageAddSource")
            ?.let { ImageAddSource.valueOf(it) } ?: ImageAddSource.MARKER
        pendingImageMarkerId = savedInstanceState?.getString("pendingImageMarkerId")
        sketchSessionId = savedInstanceState?.getString("sketchSessionId")
        // getLong returns 0 for an absent key, so containsKey is what separates "no pending
        // request" from a request id of 0.
        pendingSwitchRequestId = savedInstanceState?.let { state ->
            state.getLong("pendingSwitchRequestId").takeIf { state.containsKey("pendingSwitchRequestId") }
        }
        pendingSwitchSessionId = savedInstanceState?.getString("pendingSwitchSessionId")
        val internal = intent.getBooleanExtra("internal", false)
        val recordMode = intent.getStringExtra("record_mode")
        val cardAttach = intent.getBooleanExtra("extra_card_attach", false)
        // The fallback to a connected or paired card is tried only when device features are
        // supported.
//w         val cardDeviceId = intent.getStringExtra("extra_card_device_id") ?: if (deviceFeaturesEnabled) {
//w             val controller = cardRecordingController
//w             controller.connectedDeviceId() ?: controller.deviceManager.pairing().deviceId.value
//w         } else {
//w             null
//w         }
        val cardDeviceId = intent.getStringExtra("extra_card_device_id")
        val cardSessionId = intent.getStringExtra("extra_card_session_id")
//w             ?: (RecordingService.currentRecorder.value as? CardAudioRecorder)?.session?.info?.sessionId
        val ringAttachStream = intent.getBooleanExtra("extra_ring_attach_stream", false)
        val ringWaitGestureStream = intent.getBooleanExtra("extra_ring_wait_gesture_stream", false)
        val ringSessionId = intent.getStringExtra("extra_ring_session_id")
        val ringRecordedDurationMs = intent.getLongExtra("extra_ring_recorded_duration_ms", 0L)
        val ringSampleRate = intent.getIntExtra("extra_ring_sample_rate", 0)
        val ringChannelCount = intent.getIntExtra("extra_ring_channel_count", 0)
        val ringChunkPaths = intent.getStringArrayExtra("extra_ring_chunk_paths")
        val activeRecorder = RecordingService.currentRecorder.value
        val rejoinSessionId = intent.getStringExtra("deviceRingRejoinSessionId")
//w         val ringRecorder = activeRecorder as? RingAudioRecorder
        // A ring session is adopted only when its id matches the rejoin id, or else the id of a
        // running streaming ring recorder.
//w         val matchedRingSession = if (deviceFeaturesEnabled) {
//w             val processor = ringAudioGestureProcessor
//w             val expectedSessionId = rejoinSessionId
//w                 ?: ringRecorder?.takeIf { it.isStreaming && it.isRunning() }?.sessionId
//w             processor.activeSession?.takeIf { it.sessionId == expectedSessionId }
//w         } else {
//w             null
//w         }
        val matchedRingSession: Any? = null
        ringSession = matchedRingSession
        // A rejoin was asked for a ring session that is no longer active in the processor, so the
        // page closes instead of starting a new recording.
        if (rejoinSessionId != null && matchedRingSession == null) {
            finish()
            return
        }
        val recorderState = activeRecorder?.state?.value
        val active = ringSession != null || recorderState == RecordState.STARTED || recorderState == RecordState.PAUSED
        val detectedSource = if (ringSession != null) {
            ring
        } else {
            activeRecorder?.let { RecordSources.of(it) }
        }
        // The intent's record_mode is used only when nothing is recording. A live ring, card or
        // phone recorder overrides what the launch asked for.
        val recordSource = if (!active || detectedSource == null) {
            when (recordMode) {
                "ring" -> ring
                "card" -> card
                else -> RecordSource.PHONE
            }
        } else {
            detectedSource
        }
        // This runs a second time with the resolved source, because a running ring or card
        // recorder can make this a device launch even when the intent does not say so.
        if (redirectIfDeviceUnavailable(recordSource = recordSource)) return
        if (recordSource == ring || recordSource == card) {
            AppLog.log(
                "Record page onCreate source=$recordSource internal=$internal launchMode=$recordMode" +
                    " cardAttach=$cardAttach active=$active",
                "OnPrireLia"
            )
        }
        noteId = intent.getStringExtra("noteId")
        eventId = intent.getStringExtra("eventId")
        eventTitle = intent.getStringExtra("eventTitle")
        parentId = intent.getStringExtra("parentId")
        tags = intent.getStringArrayListExtra("tags") ?: emptyList()
        fromNoteDetail = intent.getBooleanExtra("fromNoteDetail", false)
        val isNewNote = TextUtils.isEmpty(noteId)
        val isAppend = !isNewNote
        // The order matters. Ring and card win over the internal flag, and the internal flag wins
        // over appending to an existing note.
        val noteSource = when {
            recordSource == ring -> AudioNoteSource.RingAudio
            recordSource == card -> AudioNoteSource.CardAudio
            internal -> AudioNoteSource.InternalAudio
            !isNewNote -> AudioNoteSource.AppendNote
            else -> AudioNoteSource.NewNote
        }
        source = noteSource
        val viewParams = mapOf(
            "source" to when (noteSource.ordinal) {
                1 -> "idea_ring"
                2 -> "idea_card"
                else -> noteSource.id
            }
        )
        if (ServerRegions.current() == ServerRegion.Mainland) {
            val analytics = Analytics
            val appContext = applicationContext
            AppLog.log("logEventWhenReady push recording_view ~ $viewParams", "OnPrireLia")
//w             analytics.launch(block = LogWhenReadyTask(appContext, viewParams, null))
        } else {
            Analytics.logEvent(this, "recording_view", viewParams)
        }
        val requestedSessionId = intent.getStringExtra("recordingSessionId")
        val existingSession = RecordingService.current.value?.takeIf {
            (requestedSessionId == null || it.sessionId == requestedSessionId) &&
                it.state.value != RecordingService.State.FAILED
        }
        // A launch for a specific session that is gone, or that failed, closes the page instead of
        // starting another recording.
        if (requestedSessionId != null && existingSession == null) {
            finish()
            return
        }
        val hasExistingSession = existingSession != null
        attachedToSession = hasExistingSession
        val limitMs = getRecordingViewModel().preferences.state.value.limitMs
        // On a fresh launch that appends to a note while another session is live, without naming
        // that session, the page closes rather than mixing the two.
        if (hasExistingSession && !isNewNote && savedInstanceState == null && !intent.hasExtra("recordingSessionId")) {
            finish()
            return
        }
        try {
            if (PerfTracer.isReady) {
                val span = PerfTracer.startOperation("recording", "editor_visibility", emptyMap())
                editorVisibilityTracker = span
//w                 editorVisibilityJob = lifecycleScope.launch(block = EditorVisibilityWatchTask(this, span, null))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // 追踪失败不影响录音页
        }
        launch {
            handleStopIntent(intent)
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        uid = ConfigManager.getInstance(this).uid() ?: ""
        mediaSelector = MediaSelector()
        mediaSelector.register(
            this,
            savedInstanceState,
            ImagePickedListener(this),
            PhotoTakenListener(this),
            null,
            SelectorClosedListener(this, 0),
            PermissionDeniedListener(this),
            SketchResultListener(this)
        )
//w         if (recordSource == card) {
//w             launch(Dispatchers.IO, block = CardSessionAttachTask(null, this, cardSessionId))
//w         }
        val startRingSession = ringSession
        // Recording is not started if an earlier step already called finish.
        if (!isFinishing) {
            launch(
                block = RecordingStartTask(
                    internal, this, hasExistingSession, startRingSession, existingSession, recordSource,
                    ringAttachStream, ringSessionId, ringRecordedDurationMs, ringSampleRate, ringChannelCount,
                    ringChunkPaths, ringWaitGestureStream, cardAttach, cardDeviceId, cardSessionId, null
                )
            )
        }
        val deviceMonitor = getRecordingViewModel().audioDeviceMonitor()
        val monitorContext = deviceMonitor.context
        val devices = deviceMonitor.devices
        val audioManager = deviceMonitor.audioManager
        // From API 31, communication devices are tracked. Below that, input devices are tracked.
        // Both maps are keyed by device id.
        if (Build.VERSION.SDK_INT >= 31) {
            devices.putAll(audioManager.availableCommunicationDevices.associateBy { it.id })
        } else {
            devices.putAll(audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS).associateBy { it.id })
        }
        deviceMonitor.refresh()
        // onCreate runs on the main thread, so myLooper is non-null here.
        val deviceChangeCallback = AudioDeviceChangeCallback(deviceMonitor)
        audioManager.registerAudioDeviceCallback(deviceChangeCallback, Handler(Looper.myLooper()!!))
        // Below API 31 there is no communication-device listener, so SCO state broadcasts are used
        // instead.
        if (Build.VERSION.SDK_INT >= 31) {
            val communicationListener = CommunicationDeviceListener(deviceMonitor)
            audioManager.addOnCommunicationDeviceChangedListener(
                monitorContext.mainExecutor,
                communicationListener
            )
            releaseDeviceMonitor = {
                audioManager.unregisterAudioDeviceCallback(deviceChangeCallback)
                audioManager.removeOnCommunicationDeviceChangedListener(communicationListener)
            }
        } else {
            val scoReceiver = ScoStateReceiver(deviceMonitor)
            monitorContext.registerReceiver(
                scoReceiver,
                IntentFilter("android.media.ACTION_SCO_AUDIO_STATE_UPDATED")
            )
            releaseDeviceMonitor = {
                audioManager.unregisterAudioDeviceCallback(deviceChangeCallback)
                monitorContext.unregisterReceiver(scoReceiver)
            }
        }
        val content = AddAudioNoteContent(this, isAppend, internal, recordSource, limitMs, hasExistingSession)
        setScreenContent(composableLambdaInstance(-684047823, true, content))
    }

    override fun onDestroy() {
        try {
            // The span is cleared before mark, so it is marked at most once.
            editorVisibilityJob?.cancel(null)
            editorVisibilityJob = null
            val span = editorVisibilityTracker
            if (span != null) {
                editorVisibilityTracker = null
                span.recordEvent(
                    "destroyed",
                    mapOf(
                        "memo_visible" to getRecordingViewModel().memoPanel.visible.value,
                        "marker_editor_visible" to getRecordingViewModel().markerEditor.visible.value,
                        "marker_sheet_visible" to getRecordingViewModel().markerSheet.visible.value,
                        "capped" to capped
                    )
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // 追踪失败不影响页面销毁
        }
        val dialog = activeDialog
        // Dismissing after the window has detached throws IllegalArgumentException. That case is
        // logged and otherwise ignored.
        if (dialog != null && dialog.isShowing) {
            try {
                dialog.dismiss()
            } catch (e: IllegalArgumentException) {
                AppLog.log("DialogUtils dismissSafely ignored detached window: " + e.message, "OnPrireLia")
            }
        }
        activeDialog = null
        releaseDeviceMonitor?.invoke()
        releaseDeviceMonitor = null
        // The transcriber is released only when the page is really finishing with a session, not
        // on recreation.
//w         if (isFinishing && hasRecordingSession) {
//w             getRecordingViewModel().transcriber.commands.trySend(LiveTranscriber.Command.Release)
//w         }
        super.onDestroy()
        try {
            // unbindService throws if the connection was never bound. That case is caught here.
            unbindService(serviceConnection)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Redirected intents are not stored, so getIntent and currentIntentCopy keep the previous
        // one.
        if (redirectIfDeviceUnavailable(intent)) return
        setIntent(intent)
        AppLog.log("onNewIntent -> handleStopIntent", "OnPrireLia")
        launch {
            handleStopIntent(intent)
        }
    }

    override fun onPause() {
        // The draft is saved on every pause, so a recording survives the page going to the
        // background.
        recordingSession?.persistDraft()
        // This avoids creating the view model when onCreate returned early.
//w         if (viewModelLazy.isInitialized()) {
//w             val transcriber = getRecordingViewModel().transcriber
//w             val language = transcriber.status.language
//w             transcriber.status = LiveTranscriber.Status(false, language)
//w             transcriber.commands.trySend(LiveTranscriber.Command.SetForeground(false))
//w         }
        super.onPause()
        ScreenAwake.set(this, false)
        paused = true
    }

    override fun onResume() {
        super.onResume()
        if (!redirectIfDeviceUnavailable()) {
            ScreenAwake.set(this, true)
            paused = false
//w             getRecordingViewModel().transcriber.commands.trySend(LiveTranscriber.Command.SetForeground(true))
            // The refresh is one-shot and runs on the next resume only.
            if (pendingResume) {
                pendingResume = false
//w                 launch(Dispatchers.Main, block = ResumeRefreshTask(this, null))
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("pendingImageAddSource", pendingImageAddSource.name)
        outState.putString("pendingImageMarkerId", pendingImageMarkerId)
        outState.putString("sketchSessionId", sketchSessionId)
        val requestId = pendingSwitchRequestId
        // The key is written only for a non-null id, which is what lets onCreate tell absent from
        // 0.
        if (requestId != null) {
            outState.putLong("pendingSwitchRequestId", requestId)
        }
        outState.putString("pendingSwitchSessionId", pendingSwitchSessionId)
        // mediaSelector is unset when onCreate returned early.
        if (::mediaSelector.isInitialized) {
            val captureImageUri = mediaSelector.captureImageUri
            if (captureImageUri != null) {
                outState.putParcelable("capture_image_uri", captureImageUri)
            }
        }
    }

    private class AmplitudeCollector(
        private val activity: AddAudioNoteActivity,
    ) {
        suspend fun onAmplitude(amplitudeData: AudioLevelState) {
            // View-model values are written only on the main thread.
            withContext(Dispatchers.Main) {
                activity.recordingViewModel.audioLevel.value = amplitudeData
            }
        }
    }

    private class ProgressLoop(
        private val recorder: AudioRecorder2,
        private val activity: AddAudioNoteActivity,
    ) {
        suspend fun run() {
            // Duration, amplitude and whether recording is running, pushed to the UI together
            combine(recorder.durationMillis, recorder.amplitude, recorder.recordState) { durationMillis, amplitude, recordState ->
                Triple(durationMillis, amplitude, recordState == RecorderStatus.STARTED)
            }.collectLatest { values ->
                withContext(Dispatchers.Main) {
                    activity.recordingViewModel.recordProgress.value = values
                }
            }
        }
    }

    private class RecorderStateLoop(
        private val recorder: AudioRecorder2,
        private val activity: AddAudioNoteActivity,
    ) {
        suspend fun run() {
            // The first state is applied on its own, before collection starts.
            val initialState = recorder.recordState.first()
            DebugLog.logMessage("RingRecord page recorderStateFlow -> $initialState", "OnPrireLia")
            withContext(Dispatchers.Main) {
                updateRecorderState(recorder, activity, initialState)
            }
            recorder.recordState.collectLatest { state ->
                DebugLog.logMessage("RingRecord page recorderStateFlow -> $state", "OnPrireLia")
                withContext(Dispatchers.Main) {
                    updateRecorderState(recorder, activity, state)
                }
            }
        }

        companion object {
            /**
             * 更新录制状态
             */
            private fun updateRecorderState(
                recorder: AudioRecorder2,
                activity: AddAudioNoteActivity,
                state: RecorderStatus,
            ) {
                if (state == RecorderStatus.STOP) {
                    // A stop with stopMode 0 closes the page instead of publishing STOP, so
                    // observers of recorderState never see that stop; any other stop mode keeps
                    // the page open and publishes STOP like any other state.
                    if (recorder.stopMode == 0) {
                        activity.finishAndTransition()
                    } else {
                        activity.recordingViewModel.recorderState.value = state
                    }
                } else {
                    activity.recordingViewModel.recorderState.value = state
                }
            }
        }
    }

//w     private suspend fun collectRecordingState(uploadKey: String) {
//w         cardRecordingController.stateFlow
//w             .filterNotNull()
//w             .collect {
//w                 // State events for other upload keys are ignored.
//w                 if (it.key != uploadKey) return@collect
//w                 // Take the pending upload only when it belongs to this event, clearing it atomically.
//w                 val upload = synchronized(cardRecordingController.pendingUploadLock) {
//w                     cardRecordingController.pendingUpload.value
//w                         ?.takeIf { pending -> pending.id == it.id }
//w                         ?.also { cardRecordingController.pendingUpload.value = null }
//w                 } ?: return@collect
//w 
//w                 refreshRecord()
//w 
//w                 // The dialog is shown on the main thread because the flow may be collected on
//w                 // another dispatcher.
//w                 withContext(Dispatchers.Main) {
//w                     showAudioUploadDialog(upload)
//w                 }
//w             }
//w     }

//w     /**
//w      * Feeds one drag gesture's start, change and end to handlers that share the same start time
//w      * and offsets.
//w      */
//w     private class RecordGestureHandler(
//w         private val startTime: MutableState<Long?>,
//w         private val offsetX: MutableState<Float?>,
//w         private val offsetY: MutableState<Float?>,
//w         private val activity: AddAudioNoteActivity,
//w     ) : PointerInputEventHandler {
//w         override suspend fun PointerInputScope.invoke() {
//w             awaitDragGesture(
//w                 onStart = StartDragHandler(
//w                     startTime = startTime,
//w                     offsetX = offsetX,
//w                     offsetY = offsetY,
//w                 ),
//w                 onChange = DragChangeHandler(
//w                     activity = activity,
//w                     offsetY = offsetY,
//w                 ),
//w                 onEnd = EndDragHandler(
//w                     startTime = startTime,
//w                     offsetX = offsetX,
//w                     offsetY = offsetY,
//w                 ),
//w             )
//w         }
//w 
//w     }

    private suspend fun launchRecord(
        screenCapture: Boolean,
        isFirstTime: Boolean,
//w         card: AudioCaptureRequest?,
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
        val language = findLanguageByValue(settings.defaultLanguage) ?: Languages.default()
        localeState.value = language
        // The stored user language is only updated on later launches, not the first.
        if (!isFirstTime) {
            setUserLanguage(language.value)
        }
//w         pendingMarkerState.value = settings
        hasRecordingSession = true
        eventFlow.tryEmit(Unit)

//w         if (card != null) {
//w             bindService(
//w                 Intent(this, AudioRecorderService::class.java),
//w                 serviceConnection,
//w                 0,
//w             )
//w 
//w             // A failure in runOnce yields null, which closes the page without opening playback.
//w             val cardNote = runCatching {
//w                 card.runOnce(note2CreateResultHandler(card, this))
//w             }.getOrNull()
//w 
//w             // Sync failures are swallowed; the record list is refreshed only after a successful
//w             // upload.
//w             val cardNoteUploaded = runCatching {
//w                 card.handler.sync(
//w                     uid = ConfigManager.getInstance(this).uid,
//w                     accessToken = ConfigManager.getInstance(this).accessToken,
//w                 )
//w             }.isSuccess
//w             if (cardNoteUploaded) {
//w                 refreshRecord()
//w             }
//w 
//w             if (cardNote != null) {
//w                 val memo = cardNote.memoList?.firstOrNull()
//w                 if (memo != null) {
//w                     val noteId = cardNote.id
//w                     val memoId = memo.id
//w                     // A memo with no duration gets false here, so the limit-exceeded extra is true
//w                     // even though no limit was checked.
//w                     val autoTranscription = memo.duration
//w                         ?.let { durationSeconds ->
//w                             ConfigManager.getInstance(this).transcriptionLimit.allows(durationSeconds.toDouble())
//w                         } ?: false
//w                     startActivity(
//w                         Intent(this, AudioPlayActivity::class.java).apply {
//w                             putExtra("noteId", noteId)
//w                             putExtra("memoId", memoId)
//w                             putExtra("autoTrans", autoTranscription)
//w                             putExtra("autoTranscriptionLimitExceeded", !autoTranscription)
//w                             putExtra("fromNoteDetail", fromNoteDetail)
//w                         },
//w                     )
//w                     finishAndTransition()
//w                 }
//w             } else {
//w                 finishAndTransition()
//w             }
//w 
//w             return
//w         }

        // A service already finalizing or finished is counted as opened, so the recorder and its
        // permission prompt are skipped and the page reattaches to that session.
        val recordingFinishing = boundService?.recordingState?.value in listOf(
            RecordingService.RecordingState.FINALIZING,
            RecordingService.RecordingState.FINISHED,
        )
        val opened = if (recordingFinishing) {
            true
        } else {
            mediaSelector.openAudioRecorder(this)
            mediaSelector.eventFlow.first()
        }
        // Re-checked after each suspending wait, since the activity may have started finishing
        // meanwhile.
        if (isFinishing) {
            return
        }
        if (!opened) {
            // Only a repeat card launch has a pending upload to close.
//w             if (recordMode == RecordMode.CARD && !isFirstTime) {
//w                 cardRecordingController.closePendingUpload(null)
//w             }
            finishAndTransition()
            return
        }
//w         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
//w             if (!launchNotificationPermissionRequest(mediaSelector.notificationPermissionLauncher, this)) {
//w                 MediaSelector.dismissPopup()
//w             }
//w         }
//w         if (!recordingFinishing) {
//w             showLanguagePromptIfNeeded()
//w         }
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
                val intent = buildForwardIntent(AudioRecorderService::class.java).apply {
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
//w                         if (recordMode == RecordMode.CARD && !isFirstTime) {
//w                             cardRecordingController.closePendingUpload(null)
//w                         }
                        ToastHelper.showCustomToast(this, getString(R.string.foreground_service_start_blocked))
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


//w     private suspend fun submitAudioCoroutine(
//w         audioNoteSource: AudioNoteSource,
//w         audioUris: List<Uri>,
//w         parentId: String,
//w     ) {
//w         // Recordings go through the current recording session and are skipped when there is none;
//w         // voice memos attach to parentId.
//w         when (audioNoteSource) {
//w             AudioNoteSource.Recording -> {
//w                 recordingSession?.uploadRecording("", audioUris = audioUris)
//w             }
//w             AudioNoteSource.VoiceMemo -> {
//w                 attachRecordingMemo(audioUris, parentId)
//w             }
//w         }
//w     }

    // Written from the page's calls (the first commit lacks them): the recording's start once the
    // service is bound, the start task onCreate launches, the settings the start waits for and the
    // page's content.

    /**
     * The bound session starts recording for [uid] (the page's clock starts at [time]); the page
     * follows the recorder's progress and state.
     */
    fun startRecording(uid: String, time: Long) {
        val session = recordingSession ?: return
        session.startRecording(uid)
        val recorder = session.recorder ?: return
        launch { ProgressLoop(recorder, this@AddAudioNoteActivity).run() }
        launch { RecorderStateLoop(recorder, this@AddAudioNoteActivity).run() }
    }

    /** onCreate's start: the recording starts as launchRecord says, for the source resolved. */
    inner class RecordingStartTask(
        private val internal: Boolean,
        private val activity: AddAudioNoteActivity,
        private val hasExistingSession: Boolean,
        private val ringSession: Any?,
        private val existingSession: RecordingService?,
        private val recordSource: RecordSource,
        private val ringAttachStream: Boolean,
        private val ringSessionId: String?,
        private val ringRecordedDurationMs: Long,
        private val ringSampleRate: Int,
        private val ringChannelCount: Int,
        private val ringChunkPaths: Array<String>?,
        private val ringWaitGestureStream: Boolean,
        private val cardAttach: Boolean,
        private val cardDeviceId: String?,
        private val cardSessionId: String?,
        @Suppress("UNUSED_PARAMETER") continuation: Any?,
    ) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            val recordMode = when (recordSource) {
                RecordSource.PHONE -> RecordMode.MIC
                RecordSource.RING -> RecordMode.RING
                RecordSource.CARD -> RecordMode.CARD
            }
            launchRecord(
                internal, !hasExistingSession, existingSession, recordMode, ringAttachStream, ringSessionId,
                ringRecordedDurationMs, ringSampleRate, ringChannelCount, ringChunkPaths, ringWaitGestureStream,
                cardAttach, cardDeviceId, cardSessionId
            )
        }
    }

    /** The page's theme and the user's recording language, read before recording starts. */
    private suspend fun waitForSettings(
        screenCapture: Boolean,
        themeState: kotlinx.coroutines.flow.StateFlow<Boolean>,
        languageFlow: kotlinx.coroutines.flow.Flow<String?>,
        setTheme: (Boolean) -> Unit,
    ): unnamed.AudioRecordingSettings {
        val originalTheme = themeState.value
        setTheme(originalTheme)
        return unnamed.AudioRecordingSettings(originalTheme, languageFlow.first())
    }

    fun setScreenContent(content: Function2<androidx.compose.runtime.Composer, Int, Any?>) =
        setContentWrapper { content(androidx.compose.runtime.currentComposer, 0) }

    /** The page's session (the bound service), as the page reads it. */
    fun remote(): RecordingService? = recordingSession

    /** The page's Stop and save: the session stops, the finished recording is saved. */
    fun stopRecordingAndSave() {
        launch { StopServiceAction(this@AddAudioNoteActivity)() }
    }

    /** Closes the page with its transition. */
    fun finishAndTransition() = finishThisPage()
}
