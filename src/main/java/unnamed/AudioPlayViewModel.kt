/*
 * Backs the audio playback screen: it keeps editor state for a recording's title and text, plus
 * the list of timestamped markers, and reads everything through audioPlayPageState, which must be
 * assigned first. fetchContent and refreshContent reload the page state and then republish markers
 * parsed from the audio's or memo's marker JSON. Edits flow back through the repository:
 * saveNoteToDatabase writes title, text, tags and color to the recording memo. Marker changes are
 * encoded against the JSON they were last parsed from, saved, and then reloaded. Image-backed
 * markers are uploaded first, and the uploads are deleted again if the markers cannot be saved.
 */
package unnamed

import android.app.Application
import android.os.Looper
import com.lorleto.prirelia.R
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Date
import kotlinx.coroutines.CancellationException

class AudioPlayViewModel(
    application: Application,
    private val noteRepository: NoteRepository2,
    private val prireLiaPreferences: ConfigManager,
    private val syncManager: SyncManager,
) : BaseViewModel(application) {
    private val app = application

    private val _isSaved = mutableStateOf(false)
    private val _isLoaded = mutableStateOf(false)
    private val _isPlaying = mutableStateOf(false)
    private val _isSyncError = mutableStateOf<Boolean?>(null)

    private val _markerThread = RequestRunner()

    private val dbCx = Dispatchers.IO
    private val mainCx = Dispatchers.Main

    private val _duration = mutableStateOf<Long?>(null)
    private val _timeline = TranscriptBuffer()
    private val _wavePoints = SearchRequestState()
    private val _markers = SnapshotStateList<AudioMarker>()

    // Updated whenever the marker list changes
    private val _markersUpdateTime = mutableStateOf(0L)
    private val _thread = AttachmentState()
    private val _waveformGenerator = AppStateHolder(app)
    private val _mutex = LoadingStateHolder3()

    /**
     * Editable title; refreshText fills it and saveNoteToDatabase reads it back.
     */
    val _fetchCallSign = mutableStateOf("")
    /**
     * Title as loaded by refreshText, kept as the baseline that saveNoteToDatabase compares the
     * edited title against.
     */
    val _content = mutableStateOf("")
    /**
     * Editable recording text; refreshText puts the cursor at the end, so a 40-character text gets
     * TextRange(40, 40).
     */
    private val _userTitleText = mutableStateOf(TextFieldValue(""))

    /**
     * Must be assigned before any other member is used, or lateinit access throws
     * UninitializedPropertyAccessException. Methods branch on whether it is an AudioPlayDataSource
     * (audio entry) or an AudioPlaybackController (memo).
     */
    lateinit var audioPlayPageState: AudioPlayPageState

    /**
     * Request the running collector is watching; observeAudioFilePreparation uses it to avoid
     * restarting for the same request.
     */
    var audioFileRequestKey: AudioFilePreparationCoordinator.AudioFileRequest? = null
    /**
     * Raw marker JSON that the current _markers list was parsed from; it is passed as originalJson
     * whenever markers are encoded, and only initMarkerState's publish step sets it.
     */
    var markerThreadSource: String? = null

    /**
     * Cancelled before a replacement starts, so at most one collector writes isPlaying at a time.
     */
    private var audioFileReadyJob: Job? = null

    /**
     * Unlike refreshContent, this does not restart audio file preparation observation.
     */
    suspend fun fetchContent() {
        audioPlayPageState.fetchContent()

        initMarkerState()
    }

    suspend fun refreshContent() {
        audioPlayPageState.refreshState()

        observeAudioFilePreparation()
        initMarkerState()
    }

    suspend fun updateDuration() {
        _duration.value = audioPlayPageState.getFileSize()
    }

    /**
     * Returns the first candidate audio file path that exists locally.
     *
     * @return A non-empty audio file path if found, otherwise null.
     */
    suspend fun getAudioFilePath(): String? {
        // Reloads the page state first so the candidates reflect the current note, and re-checks
        // preparation for it.
        audioPlayPageState.fetchContent()
        observeAudioFilePreparation()

        // Candidates are computed on the IO dispatcher, then checked in list order, so the
        // earliest non-empty path that exists wins.
        withContext(dbCx) {
            audioPlayPageState.candidatePaths()
        }.forEach {
            if (it.isNotEmpty() && File(it).exists()) {
                return it
            }
        }

        return null
    }

    /**
     * Null when no note is loaded or when no memo has source "recording" with non-empty original
     * content.
     */
    fun findRecording(): Memo? {
        val note = audioPlayPageState.noteState.value ?: return null
        return note.memoList?.firstOrNull {
            it.source == "recording" && !it.originalContent.isNullOrEmpty()
        }
    }

    fun observeAudioFilePreparation() {
        val request = audioPlayPageState.fetchPreparation()

        // With no request, the flag is cleared so it cannot stay set from an earlier request.
        if (request == null) {
            audioFileReadyJob?.cancel()
            audioFileReadyJob = null
            audioFileRequestKey = null
            audioPlayPageState.isPlaying.value = false
            return
        }

        // Same request with a live collector: keep it rather than restart collection on every
        // reload.
        if (request == audioFileRequestKey && audioFileReadyJob?.isActive == true) return

        audioFileReadyJob?.cancel()
        audioFileRequestKey = request

        // Runs until cancelled; isPlaying is true exactly while this request's stored status is
        // WAITING, and false for any other or missing status.
        audioFileReadyJob = viewModelScope.launch {
            noteRepository.getStateHolder().fileStatuses.collect { registry ->
                audioPlayPageState.isPlaying.value =
                    registry[request] == AudioFilePreparationCoordinator.AudioFileStatus.WAITING
            }
        }
    }

    /**
     * Loads the note title and the recording text into the editor state.
     */
    suspend fun refreshText() {
        // A title equal to the duration-based default loads as an empty string.
        val title = getChangedTitle() ?: ""
        val content = findRecording()?.originalContent ?: ""
        val color = _waveformGenerator.dataFlow.first()

        // Edited and baseline titles start equal; the text and color snapshots go into lastTitle
        // and lastTranscript for the change check on save.
        _fetchCallSign.value = title
        _content.value = title

        lastTitle = content
        lastTranscript = color

        _userTitleText.value = TextFieldValue(content, TextRange(content.length, content.length))
    }

    /**
     * Saves the edited title and text to the recording, unless nothing changed
     * since [refreshText].
     */
    suspend fun saveNoteToDatabase() {
        // Returns silently when no note or recording memo is loaded.
        val note = audioPlayPageState.noteState.value ?: return
        val recording = findRecording() ?: return

        val title = _fetchCallSign.value
        val userText = _userTitleText.value.text
        val color = _waveformGenerator.dataFlow.first()
        val initialTitle = _content.value

        // Skips the write only when title, text and color all match the refreshText snapshots;
        // saving does not refresh those baselines.
        if (initialTitle == title && lastTitle == userText && lastTranscript == color) {
            return
        }

        // The title is copied to both note and memo only when edited, so a default title is left
        // as stored.
        if (initialTitle != title) {
            note.title = title
            recording.title = title
        }

        recording.setContent(
            app,
            userText
        )
        // Tags are re-derived from the full text on each save, replacing the previous set.
        recording.tags = TagFilter.extractHashtags(userText)
        recording.color = color
        recording.editTime = Date()

        // Passes true here, whereas persistMarkers passes syncNeeded = false; fetchContent then
        // reloads state and markers.
        noteRepository.updateMemo(note, recording, true)

        fetchContent()
    }

    private suspend fun persistMarkers(markers: List<AudioMarker>) {
        val noteId = audioPlayPageState.noteState.value?.id ?: return
        // Edits the note re-read from the repository rather than the cached page state.
        val note = noteRepository.getNote(noteId, false) ?: return

        // Any other state type, or a missing id or matching entry, returns without saving and
        // without throwing.
        when (val state = audioPlayPageState) {
            is AudioPlayDataSource -> {
                val audioId = state.audioNoteState.value?.id ?: return
                val audio = note.audioList?.firstOrNull { it.id == audioId } ?: return

                audio.setMarkers(encodeMarkers(markers = markers, originalJson = markerThreadSource))
                noteRepository.updateAudio(
                    note = note,
                    audio = audio,
                    syncNeeded = false
                )
            }

            is AudioPlaybackController -> {
                val memoId = state.memoState.value?.id ?: return
                val memo = note.memoList?.firstOrNull { it.id == memoId } ?: return

                memo.markers = encodeMarkers(markers = markers, originalJson = markerThreadSource)
                noteRepository.updateMemo(
                    note = note,
                    memo = memo,
                    syncNeeded = false
                )
            }

            else -> return
        }
    }

    suspend fun removeImageFromMarkers(imageId: String) {
        val note = audioPlayPageState.noteState.value ?: return
        val noteId = note.id ?: return

        // The image leaves the attachment list before the markers are rewritten.
        _thread.images.value = _thread.images.value.filterNot { it.id == imageId }

        // Example: an Image-type marker with ids [x] loses x and is dropped; any other marker with
        // [x, y] is kept as [y]; markers without x are unchanged.
        val updatedMarkers = _markers.mapNotNull { marker ->
            if (!marker.imageIds.orEmpty().contains(imageId)) return@mapNotNull marker

            val ids = marker.imageIds.orEmpty().filterNot { it == imageId }

            if (marker.type == ContentKind.Image.type && ids.isEmpty()) {
                null
            } else {
                marker.copy(imageIds = ids)
            }
        }

        // _markers is not edited here; fetchContent republishes it from the saved JSON after the
        // images are removed.
        persistMarkers(updatedMarkers)
        noteRepository.removeImages(noteId, listOf(imageId))
        fetchContent()
    }

    suspend fun deleteMarker(marker: AudioMarker) {
        // The local list and timestamp change before persisting, and the remaining list is what
        // gets saved.
        _markers.remove(marker)
        _markersUpdateTime.value = System.currentTimeMillis()
        persistMarkers(_markers.toList())

        val ids = marker.imageIds.orEmpty()
        // Without images the local list already reflects the deletion; otherwise images are
        // removed and content reloaded.
        if (ids.isEmpty()) return

        val noteId = audioPlayPageState.noteState.value?.id ?: return
        noteRepository.removeImages(noteId, ids)
        fetchContent()
    }

    /**
     * Uploads all resolved image-backed marker additions for a recording or
     * memo before markers are persisted, so failed attachments never become markers.
     */
    suspend fun uploadMarkerImages(markerImageAdditions: List<MarkerPhotoImportRequest>): MarkerImageImportResult {
        // Every early exit reports the requested count with zero imported; an empty input reports
        // 0 of 0.
        if (markerImageAdditions.isEmpty()) return MarkerPhotoImport.result(requested = 0, imported = 0)
        if (!audioPlayPageState.isReadyToPlay) return MarkerPhotoImport.result(
            requested = markerImageAdditions.size,
            imported = 0
        )

        val note = audioPlayPageState.noteState.value ?: return MarkerPhotoImport.result(
            requested = markerImageAdditions.size,
            imported = 0
        )

        // Recording start time and duration come from the audio entry or the memo, depending on
        // the state type.
        val (recordedAt, durationSeconds) = when (val state = audioPlayPageState) {
            is AudioPlayDataSource -> {
                val audio = state.audioNoteState.value ?: return MarkerPhotoImport.result(
                    requested = markerImageAdditions.size,
                    imported = 0
                )
                audio.createTime to audio.duration
            }

            is AudioPlaybackController -> {
                val memo = state.memoState.value ?: return MarkerPhotoImport.result(
                    requested = markerImageAdditions.size,
                    imported = 0
                )
                memo.createTime to memo.duration
            }

            else -> return MarkerPhotoImport.result(
                requested = markerImageAdditions.size,
                imported = 0
            )
        }
        // Seconds to milliseconds, e.g. 12.5 becomes 12500; a missing duration imports nothing.
        val durationMs = durationSeconds
            ?.times(1_000.0)
            ?.toLong()
            ?: return MarkerPhotoImport.result(requested = markerImageAdditions.size, imported = 0)

        // Requests fail independently: of 3 requests, one with no offset and one failed upload, 1
        // is imported.
        val successfulAdditions = markerImageAdditions.mapNotNull { request ->
            val baseTimestamp = recordedAt?.time ?: note.createTime?.time
            val offsetSeconds = MarkerPhotoImport.photoOffsetSeconds(
                baseTimestamp,
                durationMs,
                request.photoTakenAtMillis,
            ) ?: return@mapNotNull null

            // Each image is uploaded in its own call and only the first returned image is used.
            try {
                val uploadedImage = noteRepository.uploadImage(
                    noteId = note.id,
                    folderId = "",
                    imageUri = listOf(request.uri),
                )?.firstOrNull() ?: return@mapNotNull null

                UploadedMarkerImage(
                    offsetSeconds = offsetSeconds,
                    imageId = uploadedImage.id,
                )
            } catch (cause: CancellationException) {
                // Rethrown so coroutine cancellation still propagates; any other exception drops
                // just this image.
                throw cause
            } catch (cause: Exception) {
                null
            }
        }

        if (successfulAdditions.isEmpty()) {
            return MarkerPhotoImport.result(requested = markerImageAdditions.size, imported = 0)
        }

        // Merges into a copy; _markers itself changes only when fetchContent republishes.
        val currentMarkers = withContext(dbCx) { _markers.toList() }
        val updatedMarkers = MarkerPhotoImport.mergeMarkers(currentMarkers, successfulAdditions)

        // Uploaded images are deleted again when the markers cannot be saved
        try {
            persistMarkers(updatedMarkers)
        } catch (cause: CancellationException) {
            // Uploaded images are removed on cancellation too, before rethrowing.
            noteRepository.removeImages(note.id, successfulAdditions.map { it.imageId })
            throw cause
        } catch (cause: Exception) {
            noteRepository.removeImages(note.id, successfulAdditions.map { it.imageId })
            return MarkerPhotoImport.result(requested = markerImageAdditions.size, imported = 0)
        }

        fetchContent()

        // imported counts only images whose upload succeeded and whose markers were saved.
        return MarkerPhotoImport.result(
            requested = markerImageAdditions.size,
            imported = successfulAdditions.size,
        )
    }

    /**
     * Returns the note's title, or null when it is missing or still equals the
     * default title generated from the audio duration.
     */
    fun getChangedTitle(): String? {
        val note = audioPlayPageState.noteState.value ?: return null
        val title = note.title ?: return null

        // Built from the string resource and the formatted playback duration; a title equal to it
        // counts as unchanged.
        val defaultTitle = app.getString(
            R.string.title_default_audio,
            TagFilter.formatDuration(audioPlayPageState.getDuration())
        )

        return title.takeIf {
            it != defaultTitle
        }
    }

    fun initMarkerState() {
        // Raw JSON comes from the audio entry or the memo; any other state parses null.
        val raw = when (val state = audioPlayPageState) {
            is AudioPlayDataSource -> state.audioNoteState.value?.rawMarkers
            is AudioPlaybackController -> state.memoState.value?.markers
            else -> null
        }
        // Parsing runs on the caller's thread; only publishing moves to the main thread.
        val parsedMarkers = transformMarkers(
            json = raw
        )

        // Updates the source JSON, list and timestamp together so markerThreadSource always
        // matches the list it produced.
        fun publish() {
            markerThreadSource = raw
            _markers.clear()
            _markers.addAll(parsedMarkers)
            _markersUpdateTime.value = System.currentTimeMillis()
        }

        // Off the main thread the publish is queued on Main.immediate, so this method returns
        // before the list changes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            publish()
        } else {
            viewModelScope.launch(Dispatchers.Main.immediate) { publish() }
        }
    }

    /**
     * Recording text snapshot from refreshText, compared with the edited text on save.
     */
    var lastTitle = ""
        private set

    /**
     * Color snapshot from refreshText, compared with the current color on save.
     */
    var lastTranscript = ""
        private set
}
