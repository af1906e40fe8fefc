package unnamed

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.view.WindowManager
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.lorleto.prirelia.MainApplication
import com.lorleto.prirelia.common.service.RecordingService
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity
import com.lorleto.prirelia.common.util.RecordState
import java.io.File
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The audio note page's pieces (AddAudioNoteActivity; the first commit lacks them, written from the
// page's calls on its phone recording route).

/** Where a recording page was opened from; [id] names it in the events, [value] in the service's intent. */
enum class AudioNoteSource(val id: String) {
    NewNote("new_note"),
    RingAudio("ring_audio"),
    CardAudio("card_audio"),
    InternalAudio("internal_audio"),
    AppendNote("append_note");

    val value: String get() = id
    val key: String get() = id
}

/** What a recording session hears: the microphone or the phone's own sound (screen capture). */
enum class AudioSource { MICROPHONE, INTERNAL_AUDIO }

/** The recording's input level as the page draws it (0 to 1). */
data class WaveformData(val level: Float)

/** What records: the phone's microphone, the ring or the card. */
enum class RecordSource { PHONE, RING, CARD }

object RecordSources {
    /** The phone's recorder records the phone's microphone. */
    fun of(recorder: AudioRecorder2): RecordSource = RecordSource.PHONE
}

/** A recorder runs while it records or is paused. */
fun AudioCaptureBase.isRunning(): Boolean = isActive()

/** The recorder's state as the recording service reports it (see PcmRecorder). */
val AudioCaptureBase.state: StateFlow<RecordState>
    get() = _recordState.map { it.toRecordState() }.stateIn(
        CoroutineScope(Dispatchers.Unconfined),
        SharingStarted.WhileSubscribed(),
        _recordState.value.toRecordState()
    )

private fun RecorderStatus.toRecordState(): RecordState = when (this) {
    RecorderStatus.STARTED -> RecordState.STARTED
    RecorderStatus.PAUSED -> RecordState.PAUSED
    RecorderStatus.ERROR -> RecordState.ERROR
    RecorderStatus.STOP -> RecordState.STOPPED
    RecorderStatus.IDLE, RecorderStatus.PREPARED -> RecordState.INITIALIZED
}

/** Milliseconds recorded, pauses left out. */
val AudioCaptureBase.elapsedMs: StateFlow<Long> get() = durationReal

fun AudioCaptureBase.pause(context: Context, userIntent: Boolean) = pauseRecording(context, userIntent)

/** Where a picked image goes: a marker's pictures, or the note's attachments. */
enum class ImageAddSource { MARKER, ATTACHMENT }

/** A marker's kind, as stored in the memo's markers. */
enum class MarkerType(val type: String) { Text("text"), Image("image") }

/**
 * A marker set while recording: its time in the recording, its text and its pictures (stored in
 * the memo's markers as the player reads them, AudioMarker's fields).
 */
data class RecordingMarker(
    val type: String,
    @SerializedName("timestamp") val timeMarkInSecond: Double,
    var text: String,
    val id: String = IdGenerator2.newId(),
    @SerializedName("imageIds") var images: List<String> = emptyList(),
)

/** The recording languages: the page's default is automatic detection. */
object Languages {
    fun default(): LanguageOption = LanguageOption.AUTO
}

/** The app's log (AppLog): a traced step, its name logged as it starts and ends. */
suspend fun <T> DebugLog.trace(name: String, block: suspend () -> T): T {
    logMessage("$name start", "OnPrireLia")
    return block().also { logMessage("$name end", "OnPrireLia") }
}

/** Android 14's way of giving a closing page its transition. */
object Api34Transitions {
    fun apply(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 2130772039)
        }
    }
}

/** Keeps the screen on while a recording page shows. */
object ScreenAwake {
    fun set(activity: Activity, on: Boolean) {
        if (on) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

/** A two-button dialog: the positive button confirms, the other (or leaving it) dismisses. */
object Dialogs {
    fun show(
        context: Context,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
    ) {
        DialogUtils.showConfirmDialog(
            context, title, message, positiveText, negativeText,
            onPositiveClick = onConfirm, onNegativeClick = onDismiss
        )
    }
}

/** The JSON form of what a memo stores (its markers). */
class JsonCodec(private val gson: Gson) {
    fun encode(value: Any?): String = gson.toJson(value)

    companion object {
        val instance = JsonCodec(Gson())
    }
}

/** The recording's length and the limit a recording may reach. */
object AudioLimits {
    /** The longest recording the account may make (remote configuration, in minutes); no limit when unset. */
    fun maxDurationMs(context: Context): Long {
        val config = ConfigManager.getInstance(context)
        val key = if (config.profile()?.isSubscribed == true) {
            RemoteConfigKey.PREMIUM_USER_AUDIO_MAX_DURATION
        } else {
            RemoteConfigKey.FREE_USER_AUDIO_MAX_DURATION
        }
        val minutes = config.getIntLimit(key, 0)
        return if (minutes > 0) minutes * 60_000L else Long.MAX_VALUE
    }

    /** The file's length in seconds, 0 when it can't be read. */
    fun durationSeconds(path: String): Double {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L) / 1000.0
        } catch (e: RuntimeException) {
            0.0
        } finally {
            retriever.release()
        }
    }
}

/** The tokens a recording's transcription costs (the remote configuration's tokens a minute). */
object TokenCost {
    fun forDuration(context: Context, seconds: Float): Long {
        val perMinute = ConfigManager.getInstance(context).getIntLimit(RemoteConfigKey.WHISPER_COST_TOKEN, 0)
        return kotlin.math.ceil(seconds / 60f * perMinute).toLong()
    }
}

/** The input devices the page can record from, kept up to date as they come and go. */
class AudioDeviceMonitor(val context: Context) {
    val audioManager: AudioManager = context.getSystemService(AudioManager::class.java)!!
    val devices = mutableMapOf<Int, AudioDeviceInfo>()
    val current = MutableStateFlow<AudioDeviceInfo?>(null)

    /** Reads the devices again; the one the system records from now is [current]. */
    fun refresh() {
        devices.clear()
        if (Build.VERSION.SDK_INT >= 31) {
            devices.putAll(audioManager.availableCommunicationDevices.associateBy { it.id })
            current.value = audioManager.communicationDevice
        } else {
            devices.putAll(audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS).associateBy { it.id })
            current.value = devices.values.firstOrNull()
        }
    }
}

class AudioDeviceChangeCallback(private val monitor: AudioDeviceMonitor) : AudioDeviceCallback() {
    override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) = monitor.refresh()
    override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) = monitor.refresh()
}

class CommunicationDeviceListener(private val monitor: AudioDeviceMonitor) : AudioManager.OnCommunicationDeviceChangedListener {
    override fun onCommunicationDeviceChanged(device: AudioDeviceInfo?) = monitor.refresh()
}

class ScoStateReceiver(private val monitor: AudioDeviceMonitor) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) = monitor.refresh()
}

/** The marker sheet's state: shown or not, the marker picked and the one being edited. */
class MarkerSheetState {
    val visible = mutableStateOf(false)
    val selectedMarkerId = mutableStateOf<String?>(null)
    val focusedMarkerId = mutableStateOf<String?>(null)
}

/** A panel that shows or not. */
class PanelState {
    val visible = mutableStateOf(false)
}

/** The recording settings the page reads: the longest recording allowed. */
data class RecordingPreferenceValues(val limitMs: Long)

class RecordingPreferences(limitMs: Long) {
    val state = MutableStateFlow(RecordingPreferenceValues(limitMs))
}

/**
 * The audio note page's view model: the note repository, the recorder's progress and state as the
 * page shows them, the marker sheet and panels, the input devices.
 */
class AddAudioViewModel(application: Application) : AndroidViewModel(application) {
    val noteRepository: NoteRepository2 get() = (getApplication<Application>() as MainApplication).noteRepository
    val preferences = RecordingPreferences(AudioLimits.maxDurationMs(application))
    val noteSaved = MutableStateFlow(false)
    val markerSheet = MarkerSheetState()
    val memoPanel = PanelState()
    val markerEditor = PanelState()

    /** Milliseconds recorded, the input level and whether it records now. */
    val recordProgress = MutableStateFlow(Triple(0L, 0, false))
    val progress: StateFlow<Triple<Long, Int, Boolean>> get() = recordProgress
    val audioLevel = MutableStateFlow(AudioLevelState())
    val recorderState = MutableStateFlow(RecorderStatus.IDLE)

    /** The recorder's state as the page's back handling reads it. */
    val recordingState: StateFlow<RecordState> = recorderState.map {
        when (it) {
            RecorderStatus.STARTED -> RecordState.STARTED
            RecorderStatus.PAUSED -> RecordState.PAUSED
            RecorderStatus.ERROR -> RecordState.ERROR
            RecorderStatus.STOP -> RecordState.STOPPED
            RecorderStatus.IDLE, RecorderStatus.PREPARED -> RecordState.INITIALIZED
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, RecordState.INITIALIZED)

    /** Whether the page shows in its original theme; set as recording starts. */
    val themeState = MutableStateFlow(true)

    fun setAddAudioTheme(originalTheme: Boolean) {
        themeState.value = originalTheme
    }

    private var deviceMonitor: AudioDeviceMonitor? = null

    fun audioDeviceMonitor(): AudioDeviceMonitor =
        deviceMonitor ?: AudioDeviceMonitor(getApplication()).also { deviceMonitor = it }
}

/** The recording's memo on the note: the file at [filePath] with its language and markers. Null when it can't be stored. */
suspend fun NoteRepository2.createAudioMemo(
    noteId: String,
    filePath: String,
    language: String,
    markersJson: String,
    isDraft: Boolean,
    clientId: String,
): Memo? = withContext(Dispatchers.IO) {
    val note = getNote(noteId, true) ?: return@withContext null
    val file = File(filePath)
    val base = application.getExternalFilesDir(null) ?: return@withContext null
    val now = Date()
    val memo = Memo(
        id = clientId,
        uid = note.uid,
        noteId = noteId,
        state = if (isDraft) 1 else 0,
        name = file.name,
        path = file.parentFile?.relativeTo(base)?.path,
        source = "recording",
        duration = AudioLimits.durationSeconds(filePath),
        size = file.length(),
        createTime = now,
        updateTime = now,
        markers = markersJson,
        translateLanguage = language,
        url = Uri.fromFile(file).toString(),
    )
    memoDao.updateItem(memo)
    note.memos = note.memos.orEmpty() + memo.id
    note.memoList = (note.memoList ?: mutableListOf()).apply { add(memo) }
    if (saveNote(note)) memo else null
}

/** The pictures taken or picked while recording, added to the note; true when all are stored. */
suspend fun NoteRepository2.uploadAttachments(noteId: String, attachments: List<String>): Boolean {
    if (attachments.isEmpty()) return true
    saveNoteContent(noteId, "image", attachments.map { Uri.parse(it) })
    return true
}

/** The new note of a recording: the note, then the session's memo holding the file. */
class CreateNoteUploadTask(
    private val activity: AddAudioNoteActivity,
    private val path: String,
    private val language: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend () -> NoteRecord? {
    override suspend fun invoke(): NoteRecord? {
        val repository = activity.getRecordingViewModel().noteRepository
        val session = activity.recordingSession ?: return null
        val note = repository.createNote(
            "", NoteType.NOTE, activity.tags, emptyList(), session.titleState.value.ifEmpty { null },
            "recording", activity.parentId, true, false
        ) ?: return null
        repository.createAudioMemo(
            note.id, path, language, JsonCodec.instance.encode(session.markers), false, session.memoId
        ) ?: return null
        return repository.getNote(note.id, true)
    }
}

/** The stop dialog's Continue: the paused recording goes on. */
class StopDialogDismissAction(private val activity: AddAudioNoteActivity) : () -> Unit {
    override fun invoke() {
        activity.recordingSession?.resumeRecording()
    }
}

/** The stop dialog's End: the recording stops and is saved. */
class StopDialogConfirmAction(private val activity: AddAudioNoteActivity, private val flags: Int) : () -> Unit {
    override fun invoke() {
        activity.recordingSession?.stopRecording(false)
    }
}

/** Pictures picked while recording: a marker's when one waits for them, else the note's attachments. */
class ImagePickedListener(private val activity: AddAudioNoteActivity) : (List<Uri>) -> Unit {
    override fun invoke(uris: List<Uri>) {
        val markerId = activity.pendingImageMarkerId
        val images = uris.map { it.toString() }
        if (activity.pendingImageAddSource == ImageAddSource.MARKER && markerId != null) {
            activity.launch { activity.attachImagesToMarker(images, markerId) }
        } else {
            activity.recordingSession?.attachments?.addAll(images)
        }
    }
}

/** A photo taken while recording, as a picked picture. */
class PhotoTakenListener(private val activity: AddAudioNoteActivity) : (Uri) -> Unit {
    override fun invoke(uri: Uri) = ImagePickedListener(activity).invoke(listOf(uri))
}

/** A drawing made while recording, as a picked picture. */
class SketchResultListener(private val activity: AddAudioNoteActivity) : (Uri) -> Unit {
    override fun invoke(uri: Uri) = ImagePickedListener(activity).invoke(listOf(uri))
}

/** The picker closed: no marker waits for pictures any more. */
class SelectorClosedListener(private val activity: AddAudioNoteActivity, private val flags: Int) : () -> Unit {
    override fun invoke() {
        activity.pendingImageMarkerId = null
    }
}

/** The microphone was refused: nothing can be recorded, a toast says so. */
class PermissionDeniedListener(private val activity: AddAudioNoteActivity) : () -> Unit {
    override fun invoke() {
        ToastHelper.showToast(activity, activity.getString(com.lorleto.prirelia.R.string.record_permission_denied))
    }
}

/** The marker that got pictures is shown in the marker sheet. */
class ShowMarkerTask(
    private val activity: AddAudioNoteActivity,
    private val marker: RecordingMarker,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sheet = activity.getRecordingViewModel().markerSheet
        sheet.selectedMarkerId.value = marker.id
        sheet.visible.value = true
    }
}

/**
 * The page's selector with the recording's handlers: pictures picked or taken (a marker's or the
 * note's), a file (none here), the picker closed, the microphone refused, a drawing; and the
 * microphone's permission, whose answer goes to [MediaSelector.eventFlow].
 */
fun MediaSelector.register(
    activity: AddAudioNoteActivity,
    savedInstanceState: android.os.Bundle?,
    onImagesPicked: (List<Uri>) -> Unit,
    onImageCaptured: (Uri) -> Unit,
    onFilePicked: ((Uri) -> Unit)?,
    onClosed: () -> Unit,
    onPermissionDenied: () -> Unit,
    onSketch: (Uri) -> Unit,
) {
    configure(activity, savedInstanceState, { uris -> if (uris.isEmpty()) onClosed() else onImagesPicked(uris) }, onImageCaptured,
        { uri -> onFilePicked?.invoke(uri) }, { uri, _ -> onFilePicked?.invoke(uri) }, onSketch)
    activity.launch {
        eventFlow.collect { granted -> if (!granted) onPermissionDenied() }
    }
}

/**
 * The audio note page (the activity's content): the first commit's page [AddAudioNoteContent] with
 * what the page's state holds: the input level, the microphone or not, the time recorded and
 * whether it records now.
 */
class AddAudioNoteContent(
    private val activity: AddAudioNoteActivity,
    private val isAppend: Boolean,
    private val internal: Boolean,
    private val recordSource: RecordSource,
    private val limitMs: Long,
    private val hasExistingSession: Boolean,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    private val page: @androidx.compose.runtime.Composable () -> Unit = {
        val viewModel = activity.getRecordingViewModel()
        val progress = viewModel.recordProgress.collectAsState().value
        val level = viewModel.audioLevel.collectAsState().value
        val pendingState = androidx.compose.runtime.remember { mutableStateOf(false) }
        AddAudioNoteContent(
            activity, internal, WaveformData(level.level), recordSource == RecordSource.PHONE,
            progress.first, progress.third, pendingState,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) =
        (page as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
}

/**
 * The page that [AddAudioNoteContent] draws (the first commit's AddAudioNoteScreen stands nowhere;
 * written from that call, with the parameters whose jobs the built page has): the time recorded,
 * the recording language, the input level, pause and resume (on the session, [remote]), Mark,
 * Stop and save.
 */
@androidx.compose.runtime.Composable
fun AddAudioNoteScreen(
    remote: RecordingService?,
    waveformData: WaveformData,
    attachments: List<Any>,
    photoPaths: List<String>,
    isMicrophoneSource: Boolean,
    isInternalAudio: Boolean,
    audioSource: AudioSource,
    isSwitchingSource: Boolean,
    language: LanguageOption,
    durationMs: Long,
    isRecording: Boolean,
    onMark: () -> Unit,
    onStop: () -> Unit,
    sourceName: String,
) {
    val state = remote?.state?.collectAsState()?.value
    val seconds = durationMs / 1000
    androidx.compose.foundation.layout.Column(
        modifier = androidx.compose.ui.Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(16.dp, androidx.compose.ui.Alignment.CenterVertically),
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
    ) {
        androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.lorleto.prirelia.R.string.audio_note_recording))
        androidx.compose.material3.Text("%02d:%02d".format(seconds / 60, seconds % 60))
        androidx.compose.material3.LinearProgressIndicator(progress = { waveformData.level.coerceIn(0f, 1f) })
        androidx.compose.material3.Text(language.label(androidx.compose.ui.platform.LocalContext.current))
        if (state == RecordingService.State.PAUSED) {
            androidx.compose.material3.OutlinedButton(onClick = { remote?.resumeRecording() }) {
                androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.lorleto.prirelia.R.string.audio_note_resume))
            }
        } else {
            androidx.compose.material3.OutlinedButton(onClick = { remote?.pauseRecording() }, enabled = isRecording) {
                androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.lorleto.prirelia.R.string.audio_note_pause))
            }
        }
        androidx.compose.material3.OutlinedButton(onClick = onMark, enabled = isRecording) {
            androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.lorleto.prirelia.R.string.audio_note_mark))
        }
        androidx.compose.material3.Button(
            onClick = onStop,
            enabled = state == RecordingService.State.RECORDING || state == RecordingService.State.PAUSED,
        ) {
            androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.lorleto.prirelia.R.string.audio_note_stop))
        }
    }
}
