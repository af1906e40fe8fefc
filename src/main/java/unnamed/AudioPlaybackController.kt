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
    val transcriptionService: TranscriptionUpdater,
) : AudioPlayPageState() {
    val memoState = mutableStateOf<Memo?>(null)
    val playbackState = mutableStateOf(MemoPickerUtils.MemoPick(null, requestedHit = false, usedFallback = false))
    /**
     * True only when the requested memo itself was found, not a fallback; every guarded action
     * below returns early otherwise.
     */
    override val isReadyToPlay: Boolean
        get() = playbackState.value.requestedHit && !playbackState.value.usedFallback && playbackState.value.memo != null

    override suspend fun fetchMemo(): Any? {
        return noteRepository.fetchTarget(memoId, "memo")
    }

    override suspend fun startPlayback() {
        if (!isReadyToPlay) return
        noteRepository.syncPlayback(noteId, memoId)
    }

    override fun describeResolve(noteId: String, requestedMemoId: String) = run {
        val memo = memoState.value
        val probe = MemoPickerUtils.probeLocalFile(memo, memo?.getDisplayTitle(activity), memo?.let(::buildFilePath))
        val pick = playbackState.value
        val chosenId = pick.memo?.id
        "audio playback resolve: noteId=$noteId, requestedMemoId=$requestedMemoId, pickedMemoId=$chosenId, " +
                "memoHit=${pick.requestedHit}, fallback=${pick.usedFallback}, " +
                "nameEmpty=${probe.nameMissing}, pathEmpty=${probe.pathMissing}, " +
                "exists=${probe.exists}, size=${probe.size}"
    }

    override suspend fun loadImageIds() {
        var noteRecord = noteRepository.fetchNote(noteId, false) ?: return
        val target = MemoPickerUtils.pickMemo(memoId, noteRecord.memoList).memo
        val ids = target?.markerList?.flatMap { it.imageIds.orEmpty() }.orEmpty()
        // Attaching the image ids may change the note, so it is read again
        if (noteRepository.attachImages(noteId, ids)) {
            noteRecord = noteRepository.fetchNote(noteId, false) ?: return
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
        loadImageIds()
        // Processing state is refreshed only for memos whose state is 1.
        if (isProcessed()) {
            processingState.value = isProcessing()
        }
    }

    override suspend fun exportMemo(): Boolean? {
        if (!isReadyToPlay) return null
        return if (isProcessing()) {
            val record = noteState.value ?: return null
            val target = memoState.value ?: return null
            noteRepository.saveMemo(record, target)
        } else null
    }

    override fun getDuration(): Double? = memoState.value?.duration

    override fun getShareParams(): AudioFileStateHolder.AudioFileEntry? {
        val memo = memoState.value ?: return null
        // Falls back to the note's uid when the memo has none; both empty means nothing to share.
        val targetId = memo.uid.ifEmpty { noteState.value?.uid.orEmpty() }
        if (targetId.isEmpty()) return null
        return AudioFileStateHolder.AudioFileEntry(targetId, "memo", memo.id)
    }

    override fun getPlayablePath(): String {
        val paths = candidatePaths()
        // Prefers the first candidate that exists on disk, else the last one; with no memo loaded
        // the list is empty and last() throws.
        return paths.firstOrNull { File(it).exists() } ?: paths.last()
    }

    override fun candidatePaths(): List<String> {
        val memo = memoState.value ?: return emptyList()
        // The display title is tried before the built path; nulls and duplicates are dropped.
        return listOf(memo.getDisplayTitle(activity), buildFilePath(memo))
            .filterNotNull()
            .distinct()
    }

    override fun getMemoTitle(): String? = memoState.value?.source

    override fun getCreatedDate(): Date? = memoState.value?.createTime

    override fun isProcessed(): Boolean = memoState.value?.state == 1

    override suspend fun finishPlayback(): Boolean {
        if (!isReadyToPlay) return false
        val note = noteState.value ?: return false
        val memo = memoState.value ?: return false
        if (memo.id != memoId) return false
        noteRepository.removeMemo(memo.id)
        // Resetting state to 0 before saving makes isProcessed false afterwards.
        memo.state = 0
        noteRepository.saveNote(note, memo, false)
        voiceInputManager.value = VoiceInputState.NONE
        return true
    }

    override suspend fun uploadFile(
        uid: String,
    ): TranscriptionSubmitResult {
        val isUploading = uploadingState
        if (!isReadyToPlay) {
            return TranscriptionSubmitResult()
        }
        val freshNote = noteRepository.fetchNote(noteId, true) ?: return TranscriptionSubmitResult()
        val memos = freshNote.memoList ?: return TranscriptionSubmitResult()
        // The memo comes from a freshly fetched note, not from memoState.
        val memo = memos.find { item -> item.id == memoId } ?: return TranscriptionSubmitResult()
        isUploading.value = true
        progress.value = 0f
        // Errors arrive through the callback and are returned only when the status is failed.
        val errorHolder = Ref.ObjectRef<Throwable?>()
        val status = noteRepository.uploadAudio(
            memo,
            uid,
            onProgress = { percent -> progress.value = percent },
            onError = { error -> errorHolder.element = error },
        )
        // Completed or failed uploads reload state; any other outcome just clears the processing
        // flag.
        if (status.isCompleted || status.isFailed) {
            refreshState()
        } else {
            processingState.value = false
        }
        if (status == TranscriptionStatus.FILE_UNAVAILABLE) {
            val reimported = noteRepository.findByTypeAndId("memo", memo.id)
            if (reimported == null) {
                ToastUtils.showCustomToast(activity, StringResources.getString(activity, 2132017822))
            }
        }
        if (status.isFailed) {
            // After a failure, waits 2 seconds and shows a toast only if progress is still 0.
            delayFor(2_000)
            if (progress.value == 0f) {
                ToastUtils.showCustomToast(activity, activity.getString(2132019458))
            }
        }
        isUploading.value = false
        val failure = errorHolder.element
        return TranscriptionSubmitResult(
            success = status.isCompleted,
            failure = if (status.isFailed) failure else null,
            stopAutoPlay = status.isCompleted || status == TranscriptionStatus.IN_PROGRESS || status == TranscriptionStatus.FILE_UNAVAILABLE || status == TranscriptionStatus.UPLOAD_FAILED,
        )
    }

    suspend fun isProcessing(): Boolean {
        val progress = transcriptionService.transcriptionStore.findLatest(memoId)
        return progress != null && progress.status == ResultStatus.PROCESSING.value
    }

    fun buildFilePath(memo: Memo): String? {
        // Both name and uid are required, e.g. uid u1 and name a.m4a give root/u1/<memo
        // dir>/a.m4a.
        if (memo.name.isNullOrEmpty() || memo.uid.isEmpty()) return null
        val root = activity.getExternalFilesDir(null)?.path ?: return null
        return "$root/${memo.uid}/${PathSeparators.memoFiles.dirName}/${memo.name}"
    }
}
