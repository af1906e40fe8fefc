package unnamed

import androidx.compose.runtime.mutableStateOf
import com.lorleto.prirelia.common.ui.note.add.audio.AudioPlayActivity
import java.io.File
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioPlaybackController(
    val activity: AudioPlayActivity,
    val noteId: String,
    val memoId: String,
    val noteRepository: NoteRepository2,
//w     val transcriptionService: TranscriptionUpdater,
) : AudioPlayPageState() {
    val memoState = mutableStateOf<Memo?>(null)
    val playbackState = mutableStateOf(MemoPickerUtils.MemoPick(null, requestedHit = false, usedFallback = false))
    /**
     * True only when the requested memo itself was found, not a fallback; every guarded action
     * below returns early otherwise.
     */
    override val isReadyToPlay: Boolean
        get() = playbackState.value.requestedHit && !playbackState.value.usedFallback && playbackState.value.memo != null

    override suspend fun getFileSize(): Long {
        return noteRepository.getFileSize(memoId, "memo")
    }

    override suspend fun startPlayback() {
        if (!isReadyToPlay) return
        noteRepository.syncPlayback(noteId, memoId)
    }

    fun describeResolve(noteId: String, requestedMemoId: String) = run {
        val memo = memoState.value
        val probe = MemoPickerUtils.probeLocalFile(memo, memo?.getLocalFilePath(activity), memo?.let(::buildFilePath))
        val pick = playbackState.value
        val chosenId = pick.memo?.id
        "audio playback resolve: noteId=$noteId, requestedMemoId=$requestedMemoId, pickedMemoId=$chosenId, " +
                "memoHit=${pick.requestedHit}, fallback=${pick.usedFallback}, " +
                "nameEmpty=${probe.nameMissing}, pathEmpty=${probe.pathMissing}, " +
                "exists=${probe.exists}, size=${probe.size}"
    }

    override suspend fun fetchContent() {
        var noteRecord = noteRepository.getNote(noteId, true) ?: return
        val target = MemoPickerUtils.pickMemo(memoId, noteRecord.memoList).memo
        val ids = target?.markerList?.flatMap { it.imageIds.orEmpty() }.orEmpty()
        // Attaching the image ids may change the note, so it is read again
        if (noteRepository.needsImageSync(noteId, ids)) {
            noteRecord = noteRepository.getNote(noteId, true) ?: return
        }
        // Picked again from the reread note so the state matches the latest memo list.
        val pick = MemoPickerUtils.pickMemo(memoId, noteRecord.memoList)
        val picked = pick.memo
        // The note, memo and pick are published together from one main-thread block.
        withContext(Dispatchers.Main) {
            noteState.value = noteRecord
            memoState.value = picked
            playbackState.value = pick
        }
    }

    override suspend fun refreshState() {
        fetchContent()
//w         // Processing state is refreshed only for memos whose state is 1.
//w         if (isProcessed()) {
//w             processingState.value = isProcessing()
//w         }
    }

//w     override suspend fun exportMemo(): Boolean? {
//w         if (!isReadyToPlay) return null
//w         return if (isProcessing()) {
//w             val record = noteState.value ?: return null
//w             val target = memoState.value ?: return null
//w             noteRepository.saveMemo(record, target)
//w         } else null
//w     }

    override fun getDuration(): Double? = memoState.value?.duration

    override fun fetchPreparation(): AudioFilePreparationCoordinator.AudioFileRequest? {
        val memo = memoState.value ?: return null
        // Falls back to the note's uid when the memo has none; both empty means nothing to share.
        val targetId = memo.uid.ifEmpty { noteState.value?.uid.orEmpty() }
        if (targetId.isEmpty()) return null
        return AudioFilePreparationCoordinator.AudioFileRequest(targetId, "memo", memo.id)
    }

    fun getPlayablePath(): String {
        val paths = candidatePaths()
        // Prefers the first candidate that exists on disk, else the last one; with no memo loaded
        // the list is empty and an empty path is returned.
        return paths.firstOrNull { File(it).exists() } ?: paths.lastOrNull().orEmpty()
    }

    override fun candidatePaths(): List<String> {
        val memo = memoState.value ?: return emptyList()
        // The memo's local file is tried before the built path; nulls and duplicates are dropped.
        return listOf(memo.getLocalFilePath(activity), buildFilePath(memo))
            .filterNotNull()
            .distinct()
    }

    fun getMemoTitle(): String? = memoState.value?.source

    fun getCreatedDate(): Date? = memoState.value?.createTime

    fun isProcessed(): Boolean = memoState.value?.state == 1

//w     override suspend fun finishPlayback(): Boolean {
//w         if (!isReadyToPlay) return false
//w         val note = noteState.value ?: return false
//w         val memo = memoState.value ?: return false
//w         if (memo.id != memoId) return false
//w         noteRepository.removeMemo(memo.id)
//w         // Resetting state to 0 before saving makes isProcessed false afterwards.
//w         memo.state = 0
//w         noteRepository.saveNote(note, memo, false)
//w         voiceInputManager.value = VoiceInputState.NONE
//w         return true
//w     }

//w     override suspend fun uploadFile(
//w         uid: String,
//w     ): TranscriptionSubmitResult {
//w         val isUploading = uploadingState
//w         if (!isReadyToPlay) {
//w             return TranscriptionSubmitResult()
//w         }
//w         val freshNote = noteRepository.fetchNote(noteId, true) ?: return TranscriptionSubmitResult()
//w         val memos = freshNote.memoList ?: return TranscriptionSubmitResult()
//w         // The memo comes from a freshly fetched note, not from memoState.
//w         val memo = memos.find { item -> item.id == memoId } ?: return TranscriptionSubmitResult()
//w         isUploading.value = true
//w         progress.value = 0f
//w         // Errors arrive through the callback and are returned only when the status is failed.
//w         val errorHolder = Ref.ObjectRef<Throwable?>()
//w         val status = noteRepository.uploadAudio(
//w             memo,
//w             uid,
//w             onProgress = { percent -> progress.value = percent },
//w             onError = { error -> errorHolder.element = error },
//w         )
//w         // Completed or failed uploads reload state; any other outcome just clears the processing
//w         // flag.
//w         if (status.isCompleted || status.isFailed) {
//w             refreshState()
//w         } else {
//w             processingState.value = false
//w         }
//w         if (status == TranscriptionStatus.FILE_UNAVAILABLE) {
//w             val reimported = noteRepository.findByTypeAndId("memo", memo.id)
//w             if (reimported == null) {
//w                 ToastUtils.showCustomToast(activity, StringResources.getString(activity, 2132017822))
//w             }
//w         }
//w         if (status.isFailed) {
//w             // After a failure, waits 2 seconds and shows a toast only if progress is still 0.
//w             delayFor(2_000)
//w             if (progress.value == 0f) {
//w                 ToastUtils.showCustomToast(activity, activity.getString(2132019458))
//w             }
//w         }
//w         isUploading.value = false
//w         val failure = errorHolder.element
//w         return TranscriptionSubmitResult(
//w             success = status.isCompleted,
//w             failure = if (status.isFailed) failure else null,
//w             stopAutoPlay = status.isCompleted || status == TranscriptionStatus.IN_PROGRESS || status == TranscriptionStatus.FILE_UNAVAILABLE || status == TranscriptionStatus.UPLOAD_FAILED,
//w         )
//w     }

//w     suspend fun isProcessing(): Boolean {
//w         val progress = transcriptionService.transcriptionStore.findLatest(memoId)
//w         return progress != null && progress.status == ResultStatus.PROCESSING.value
//w     }

    fun buildFilePath(memo: Memo): String? {
        // Both name and uid are required, e.g. uid u1 and name a.m4a give root/u1/<memo
        // dir>/a.m4a.
        if (memo.name.isNullOrEmpty() || memo.uid.isEmpty()) return null
        val root = activity.getExternalFilesDir(null)?.path ?: return null
        return "$root/${memo.uid}/${PathSeparators.memoFiles.dirName}/${memo.name}"
    }
}
