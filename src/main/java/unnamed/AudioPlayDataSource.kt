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
//w     private val storageLimitGateway: TranscriptionUpdater,
) : AudioPlayPageState() {

    val audioNoteState = mutableStateOf<AudioNote?>(null)

    override fun candidatePaths(): List<String> =
        audioNoteState.value?.getLocalFilePath(activity)?.let { listOf(it) } ?: emptyList()

    override fun getDuration(): Double? =
        audioNoteState.value?.duration

    override fun fetchPreparation(): AudioFilePreparationCoordinator.AudioFileRequest? = selectedImage
    private val selectedImage: AudioFilePreparationCoordinator.AudioFileRequest?
        get() {
            val uri = noteState.value ?: return null
            val entry = audioNoteState.value ?: return null
            // Prefers the entry's file name and falls back to the note's name; null when both are
            // empty.
            val fileName = entry.name.orEmpty().ifEmpty { uri.title }.takeIf { it.isNotEmpty() } ?: return null
            return AudioFilePreparationCoordinator.AudioFileRequest(
                fileName = fileName,
                resourceType = "audio",
                snapshotId = entry.id,
            )
        }

    val title: String?
        get() = noteState.value?.source

    val cameraUri: Date?
        get() = noteState.value?.updateTime

//w     override val isAlbumAdded: Boolean
//w         get() {
//w             val entry = noteState.value ?: return false
//w             // Only exactly 1 counts; resetPlayback sets it back to 0.
//w             return entry.pendingImages == 1
//w         }

    fun getLocalAudioPath(): String? {
        return audioNoteState.value?.getLocalFilePath(activity)
    }

    /**
     * Builds a diagnostic line only; fallback is always reported as false.
     */
    fun resolveLayerSource(noteId: String, requestedMemoId: String): String {
        val note = audioNoteState.value
        val probe = MemoPickerUtils.probeLocalFile(null, note?.getLocalFilePath(activity), null)
        val pickedMemoId = note?.id
        val memoHit = note != null
        val nameEmpty = note?.name.isNullOrEmpty()
        val pathEmpty = note?.path.isNullOrEmpty()
        return "audio playback resolve: noteId=$noteId, requestedMemoId=$requestedMemoId, pickedMemoId=$pickedMemoId, memoHit=$memoHit, fallback=false, nameEmpty=$nameEmpty, pathEmpty=$pathEmpty, exists=${probe.exists}, size=${probe.size}"
    }

    override suspend fun fetchContent() {
        var note = cardStore.getNote(noteId, true) ?: return
        val ids = note.audioList?.firstOrNull()?.markerList?.flatMap { it.imageIds ?: emptyList() }
            ?: emptyList()
        // Reload the note when its embedded images had to be synced
        if (cardStore.needsImageSync(noteId, ids)) {
            note = cardStore.getNote(noteId, true) ?: return
        }
        // Read from the possibly reloaded note so both states describe the same copy.
        val entry = note.audioList?.firstOrNull()
        coroutineScope {
            noteState.value = note
            audioNoteState.value = entry
        }
    }

    override suspend fun refreshState() {
        fetchContent()
//w         // Transcription status is only looked up for notes that pass isAlbumAdded.
//w         if (!isAlbumAdded) return
//w         isTranscribing.value = getShareInfo()
    }

//w     override suspend fun waitForChunkedUploadReady(): Boolean? {
//w         // Null when no transcription is processing or no note is loaded; otherwise false while
//w         // remote data or chunked upload is pending, true for protected, encrypted or locked
//w         // assets.
//w         if (!getShareInfo()) return null
//w         val item = noteState.value ?: return null
//w         return when (cardStore.checkPlayableState(item)) {
//w             AssetReadinessState.REMOTE_STORE_EMPTY,
//w             AssetReadinessState.CHUNKED_UPLOAD_PENDING,
//w             -> false

//w             AssetReadinessState.PROTECTED_ATTACHMENT,
//w             AssetReadinessState.ENCRYPTED_AUDIO,
//w             AssetReadinessState.VAULT_LOCKED,
//w             -> true
//w         }
//w     }

    override suspend fun getFileSize(): Long {
        // Zero when there is no note or it has no audio.
        val entry = noteState.value ?: return 0L
        val audio = entry.audioList ?: return 0L
        val file = audio.firstOrNull() ?: return 0L
        return cardStore.getFileSize(file.id, "audio")
    }

//w     override suspend fun transcribeFile(fileName: String): TranscriptionSubmitResult {
//w         // A missing note returns an empty result without touching the loading flags.
//w         val note = cardStore.getNote(noteId, true)
//w             ?: return TranscriptionSubmitResult()
//w         isLoading.value = true
//w         transcriptionProgress.value = 0f
//w         var error: Throwable? = null
//w         // Progress updates transcriptionProgress directly; the error callback keeps the throwable
//w         // for the result.
//w         val status = cardStore.downloadAudio(
//w             note,
//w             fileName,
//w             { transcriptionProgress.value = it },
//w             { error = it },
//w         )
//w         // Done or failed reloads the snapshot; any other status just clears the transcribing flag.
//w         if (status.isDone() || status.isFailed()) {
//w             refreshPlaybackSnapshot()
//w         } else {
//w             isTranscribing.value = false
//w         }
//w         val audioId = note.audioList?.firstOrNull()?.id
//w         if (status == TranscriptionStatus.FILE_UNAVAILABLE) {
//w             val exists = cardStore.findAudioByName("audio", audioId ?: "")
//w             if (exists == null) {
//w                 showToast(activity, getLocalizedString(activity, 2132017822))
//w             }
//w         }
//w         if (status.isFailed()) {
//w             // Wait 2 s; the toast appears only if no progress was reported meanwhile.
//w             delay(2000L)
//w             if (transcriptionProgress.value == 0f) {
//w                 showToast(activity, activity.getString(2132019458))
//w             }
//w         }
//w         isLoading.value = false
//w         // The captured error is passed on only for a failed status.
//w         val button = if (status.isFailed()) error else null
//w         // True for done, in-progress, file-unavailable and upload-failed statuses.
//w         val pick = status.isDone() ||
//w                 status == TranscriptionStatus.IN_PROGRESS ||
//w                 status == TranscriptionStatus.FILE_UNAVAILABLE ||
//w                 status == TranscriptionStatus.UPLOAD_FAILED
//w         return TranscriptionSubmitResult(status.isDone(), button, pick)
//w     }

//w     override suspend fun resetPlayback(): Boolean {
//w         val note = noteState.value ?: return false
//w         note.pendingImages = 0
//w         cardStore.resetAudio(note)
//w         audioPlaying.value = PlaybackState.NONE
//w         return true
//w     }

    override suspend fun loadPlaybackUrl() {
        val note = noteState.value ?: return
        // Trashed notes are synced instead of having their attachments uploaded.
        if (note.isTrashed) {
            syncAllMemos(listOf(note))
            return
        }
        val one = setOf(note.id)
        val preferences = ConfigManager.getInstance(activity)
        val token = preferences.accessToken
        // Upload needs a stored token; without one nothing happens.
        if (token.isNullOrEmpty()) return
        cardStore.uploadAttachments(token, one, true)
    }

//w     suspend fun getShareInfo(): Boolean {
//w         val note = noteState.value ?: return false
//w         val audioList = note.audioList ?: return false
//w         val audio = audioList.firstOrNull() ?: return false
//w         val transcription = storageLimitGateway.transcriptionStore.findByAudioId(audio.id)
//w         // True only while the first audio's transcription is in the PROCESSING status.
//w         return transcription != null && transcription.status == ResultStatus.PROCESSING.value
//w     }

    suspend fun syncAllMemos(entries: List<NoteRecord>) {
        entries.forEach { entry ->
            cardStore.syncMemo(entry)
        }
    }
}
