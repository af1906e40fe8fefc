package unnamed

import androidx.compose.runtime.mutableStateOf
import com.lorleto.prirelia.common.ui.note.add.audio.AudioPlayActivity
import java.util.Date
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class AudioPlayDataSource(
    private val activity: AudioPlayActivity,
    private val noteId: String,
    private val cardStore: NoteRepository2,
    private val storageLimitGateway: TranscriptionUpdater,
) : AudioPlayPageState() {

    private val noteState = mutableStateOf<AudioNote?>(null)

    override val audioFiles: List<String>
        get() = noteState.value?.getLocalFilePath(activity)?.let { listOf(it) } ?: emptyList()

    override val audioDuration: Double?
        get() = noteState.value?.duration

    override val selectedImage: AudioFilePreparationCoordinator.AudioFileEntry?
        get() {
            val uri = cameraUriState.value ?: return null
            val entry = noteState.value ?: return null
            // Prefers the entry's file name and falls back to the note's name; null when both are
            // empty.
            val fileName = entry.fileName.ifEmpty { uri.name }.takeIf { it.isNotEmpty() } ?: return null
            return AudioFilePreparationCoordinator.AudioFileEntry(
                fileName = fileName,
                resourceType = "audio",
                snapshotId = entry.id,
            )
        }

    override val title: String?
        get() = cameraUriState.value?.source

    override val cameraUri: Date?
        get() = cameraUriState.value?.updateTime

    override val isAlbumAdded: Boolean
        get() {
            val entry = cameraUriState.value ?: return false
            // Only exactly 1 counts; resetPlayback sets it back to 0.
            return entry.pendingImages == 1
        }

    override fun getLocalAudioPath(): String? {
        return noteState.value?.getLocalFilePath(activity)
    }

    /**
     * Builds a diagnostic line only; fallback is always reported as false.
     */
    override fun resolveLayerSource(noteId: String, requestedMemoId: String): String {
        val note = noteState.value
        val probe = MemoPickerUtils.probeLocalFile(null, note?.getLocalFilePath(activity), null)
        val pickedMemoId = note?.id
        val memoHit = note != null
        val nameEmpty = note?.name.isNullOrEmpty()
        val pathEmpty = note?.path.isNullOrEmpty()
        return "audio playback resolve: noteId=$noteId, requestedMemoId=$requestedMemoId, pickedMemoId=$pickedMemoId, memoHit=$memoHit, fallback=false, nameEmpty=$nameEmpty, pathEmpty=$pathEmpty, exists=${probe.exists}, size=${probe.size}"
    }

    override suspend fun processEmbeddedImagesIfNeeded() {
        var note = cardStore.getNote(noteId, false) ?: return
        val ids = note.audioList?.firstOrNull()?.markers?.flatMap { it.imageIds ?: emptyList() }
            ?: emptyList()
        // Reload the note when its embedded images had to be synced
        if (cardStore.needsImageSync(noteId, ids)) {
            note = cardStore.getNote(noteId, false) ?: return
        }
        // Read from the possibly reloaded note so both states describe the same copy.
        val entry = note.audioList?.firstOrNull()
        coroutineScope {
            cameraUriState.value = note
            noteState.value = entry
        }
    }

    override suspend fun refreshPlaybackSnapshot() {
        processEmbeddedImagesIfNeeded()
        // Transcription status is only looked up for notes that pass isAlbumAdded.
        if (!isAlbumAdded) return
        isTranscribing.value = getShareInfo()
    }

    override suspend fun waitForChunkedUploadReady(): Boolean? {
        // Null when no transcription is processing or no note is loaded; otherwise false while
        // remote data or chunked upload is pending, true for protected, encrypted or locked
        // assets.
        if (!getShareInfo()) return null
        val item = cameraUriState.value ?: return null
        return when (cardStore.checkPlayableState(item)) {
            AssetReadinessState.REMOTE_STORE_EMPTY,
            AssetReadinessState.CHUNKED_UPLOAD_PENDING,
            -> false

            AssetReadinessState.PROTECTED_ATTACHMENT,
            AssetReadinessState.ENCRYPTED_AUDIO,
            AssetReadinessState.VAULT_LOCKED,
            -> true
        }
    }

    override suspend fun getFileSize(): Long {
        // Zero when there is no note or it has no audio.
        val entry = cameraUriState.value ?: return 0L
        val audio = entry.audioList ?: return 0L
        val file = audio.firstOrNull() ?: return 0L
        return cardStore.getFileSize(file.id, "audio")
    }

    override suspend fun transcribeFile(fileName: String): TranscriptionSubmitResult {
        // A missing note returns an empty result without touching the loading flags.
        val note = cardStore.getNote(noteId, true)
            ?: return TranscriptionSubmitResult()
        isLoading.value = true
        transcriptionProgress.value = 0f
        var error: Throwable? = null
        // Progress updates transcriptionProgress directly; the error callback keeps the throwable
        // for the result.
        val status = cardStore.downloadAudio(
            note,
            fileName,
            { transcriptionProgress.value = it },
            { error = it },
        )
        // Done or failed reloads the snapshot; any other status just clears the transcribing flag.
        if (status.isDone() || status.isFailed()) {
            refreshPlaybackSnapshot()
        } else {
            isTranscribing.value = false
        }
        val audioId = note.audioList?.firstOrNull()?.id
        if (status == TranscriptionStatus.FILE_UNAVAILABLE) {
            val exists = cardStore.findAudioByName("audio", audioId ?: "")
            if (exists == null) {
                showToast(activity, getLocalizedString(activity, 2132017822))
            }
        }
        if (status.isFailed()) {
            // Wait 2 s; the toast appears only if no progress was reported meanwhile.
            delay(2000L)
            if (transcriptionProgress.value == 0f) {
                showToast(activity, activity.getString(2132019458))
            }
        }
        isLoading.value = false
        // The captured error is passed on only for a failed status.
        val button = if (status.isFailed()) error else null
        // True for done, in-progress, file-unavailable and upload-failed statuses.
        val pick = status.isDone() ||
                status == TranscriptionStatus.IN_PROGRESS ||
                status == TranscriptionStatus.FILE_UNAVAILABLE ||
                status == TranscriptionStatus.UPLOAD_FAILED
        return TranscriptionSubmitResult(status.isDone(), button, pick)
    }

    override suspend fun resetPlayback(): Boolean {
        val note = cameraUriState.value ?: return false
        note.pendingImages = 0
        cardStore.resetAudio(note)
        audioPlaying.value = PlaybackState.NONE
        return true
    }

    override suspend fun loadPlaybackUrl() {
        val note = cameraUriState.value ?: return
        // Trashed notes are synced instead of having their attachments uploaded.
        if (note.isTrashed) {
            syncAllMemos(listOf(note))
            return
        }
        val one = setOf(note.id)
        val preferences = AppContainer.getPreferences(activity)
        val token = preferences.token
        // Upload needs a stored token; without one nothing happens.
        if (token.isNullOrEmpty()) return
        cardStore.uploadAttachments(token, one, true)
    }

    suspend fun getShareInfo(): Boolean {
        val note = cameraUriState.value ?: return false
        val audioList = note.audioList ?: return false
        val audio = audioList.firstOrNull() ?: return false
        val transcription = storageLimitGateway.transcriptionStore.findByAudioId(audio.id)
        // True only while the first audio's transcription is in the PROCESSING status.
        return transcription != null && transcription.status == ResultStatus.PROCESSING.value
    }

    suspend fun syncAllMemos(entries: List<NoteRecord>) {
        entries.forEach { entry ->
            cardStore.syncMemo(entry)
        }
    }
}
