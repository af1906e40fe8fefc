/*
 * Backs a memo/note screen: loadNote fills noteState and then either currentMemo (when fileId is
 * set) or currentFile (the note's last audio attachment), and the display getters read memos
 * before notes. autoCompleteMemo streams an AI completion into patchState, then saves it through
 * applyContent and reloads. dispatchPatch runs transcription for the memo or, failing that, the
 * file, and maps repository statuses to TranscribeResult values. loadNote must run first, because
 * every other method reads the state it sets.
 */
package unnamed

import android.app.Application
import android.content.Context
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import com.lorleto.prirelia.R

class AiMemoViewModel(
    private val application: Application,
    private val repository: NoteRepository,
    private val fileReader: AppDependencies
) : BaseViewModel(application){

    /**
     * Identifies the note; fileId below selects the memo, and when fileId is null loadNote uses
     * the note's audio instead.
     */
    var noteId: String? = null
    var fileId: String? = null

    val noteState = mutableStateOf<Note2?>(null)
    val currentMemo = mutableStateOf<Memo?>(null)
    val currentFile = mutableStateOf<Attachment?>(null)
    val patchState = mutableStateOf(AskUiState(""))
    val patching = mutableStateOf(false)

    /**
     * The Job of the running autoCompleteMemo call; it is reset in finally only while it still
     * refers to that call's Job.
     */
    private var job: Job? = null
    /**
     * Increases by one per autoCompleteMemo call, so each call can tell whether a newer call has
     * started since.
     */
    private var requestSeq = 0L
    private var savedContent: String = ""

    suspend fun loadNote() {
        val noteId = noteId ?: return
        val note = repository.getNote(noteId, true)
        noteState.value = note
        // Only one of currentFile and currentMemo is assigned here; the other keeps whatever value
        // it already had.
        if (fileId == null ) {
            val file = note?.audioList?.lastOrNull()
            currentFile.value = file
        } else {
            currentMemo.value = note?.memoList?.find { it.id == fileId }
        }
    }

    /**
     * Memo content wins over note content; with neither loaded the result is an empty string.
     */
    fun getContent(): String {
        currentMemo.value?.let {
            return it.getDisplayContent(application)
        }
        noteState.value?.let {
            return it.content
        } ?: return ""
    }

    /**
     * A memo that is present but has no colour gets the default, even when the note has one.
     */
    fun getColorHex(): String {
        currentMemo.value?.let { return it.color ?: "#F4E9B1" } ?:
        return noteState.value?.color ?: "#F4E9B1"
    }

    fun getNoteStyle(): Int? {
        val memo = currentMemo.value
        val note = noteState.value
        return memo?.state ?: note?.state
    }


    /**
     * The noteId field is sent as noteBookId and fileId as noteId; a null id becomes "". Nothing
     * is saved if no user is signed in.
     */
    suspend fun uploadNoteRecord(content:String, contentOriginal: String) {
        val tags = extractHashtags(content)
        val noteBookId = noteId ?: ""
        val noteId = fileId ?: ""
        val performedAt =  Date()
        val userId = AppContainer.auth(application).getCurrentUserId()
        if (userId.isNullOrEmpty()) {
            return
        }
        repository.saveNoteRecord(
            userId = userId, noteBookId = noteBookId, noteId = noteId,
            content = content,
            tags = tags,
            contentOriginal = contentOriginal,
            performedAt = performedAt,
        )
    }



    /**
     * Example: call A takes seq 1 and call B takes seq 2. A's partial updates are then dropped,
     * and A's finally leaves patching true because B is still running.
     */
    suspend fun autoCompleteMemo(context: Context) {
        val note = noteState.value ?: return
        val currentJob = coroutineContext[Job]
        // Captured before the request so that every failure path can put the pre-completion text
        // back.
        val processedContent = patchState.value.content.text
        val currentSeq: Long
        var patchedContent: String?

        requestSeq++
        currentSeq = requestSeq

        savedContent = processedContent
        job = currentJob
        patching.value = true

        try {
            // On timeout, the TimeoutCancellationException is caught by the first handler below.
            // That handler has to come before the CancellationException one, which would otherwise
            // take it and rethrow it.
            patchedContent = withTimeout(
                60_000L
            ) {
                fetchCompletion(context, note) { partial ->
                    // 只有最新一次请求才更新界面
                    if (requestSeq == currentSeq) {
                        patchState.value = AskUiState(partial)
                    }
                }
            }
            // fetchCompletion returns null on any non-cancellation error, so that case also ends
            // up here.
            if (patchedContent.isNullOrBlank()) {
                Logger2.logMessage("patchAddMemoContent 未返回有效内容，跳过保存", "OnPrireLia",)
                patchState.value = AskUiState(processedContent)
                ToastHelper.showToast(context,"AI补全失败，请重试")
                return
            }
            patchedContent = AiUtils.localizeChineseText(context, patchedContent)
            // applyContent saves only when a memo is loaded; with no memo the text is shown but
            // not stored.
            applyContent(patchedContent)
            patchState.value = AskUiState(patchedContent)
            // Reloads so that noteState and currentMemo reflect the memo that was just saved.
            loadNote()
        } catch (e: TimeoutCancellationException) {
            Logger2.logMessage("patchAddMemoContent timed out after 60000ms", "OnPrireLia")
            patchState.value = AskUiState(processedContent)
            ToastHelper.showToast(context,"AI补全失败，请重试")
            return
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine is not reported as a failed completion.
            throw e
        } catch (e: Exception) {
            Logger2.logMessage("patchAddMemoContent 保存失败 ～ ${e.message}", "OnPrireLia")
            patchState.value = AskUiState(processedContent)
            ToastHelper.showToast(context,"AI补全失败，请重试")
            return
        } finally {
            // The identity check keeps a newer call's job and its patching flag from being cleared
            // by an older call that finishes later.
            if (job === currentJob) {
                job = null
            }
            if (requestSeq == currentSeq) {
                patching.value = false
            }
        }
    }

    fun hasAttachments(): Boolean {
        val memo = currentMemo.value
        val file = currentFile.value
        // When a memo is loaded only its path counts, even if an audio file is also set.
        return if (memo != null) memo.path != null else (file != null && file.path != null)
    }
    fun isEditable(): Boolean {
        return currentMemo.value?.isRecording == true

    }

    suspend fun fetchCompletion(context: Context, note: Note2, onUpdate: (String) -> Unit): String? {
        return try {
            // Everything readAll returns is passed to the completion as extra input along with the
            // note.
            val data = fileReader.readAll()
            AiUtils.patchMemoContent(context, note, data, onUpdate)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.logMessage("patchAddMemoContent 补全失败 ～ ${e.message}", "OnPrireLia")
            null
        }
    }

    suspend fun dispatchPatch(): TranscribeResult? {
        val memo = currentMemo.value
        val file = currentFile.value
        // Memo takes priority over file; with neither loaded the result is FAILED.
        if (memo != null) {
            return patchMemo()
        } else if (file != null) {
            return patchFile()
        }
        return TranscribeResult.FAILED
    }

    suspend fun patchFile(): TranscribeResult? {
        val note = noteState.value ?: return TranscribeResult.FAILED
        val file = currentFile.value ?: return TranscribeResult.FAILED
        var speechError: TranscribeResult? = null
        // With no signed-in user, null is passed as the audio locator instead of a looked-up one.
        when (repository.transcribeNote(note, AppContainer.auth(application).getCurrentUserId()?.let {
            AudioFileLocator.forUser(application, it).awaitFirst() })) {
            TranscriptionStatus.TRANSCRIBING -> speechError = TranscribeResult.IN_PROGRESS
            TranscriptionStatus.FAILED -> speechError = TranscribeResult.FAILED
            TranscriptionStatus.NO_AUDIO -> {
                speechError = TranscribeResult.FILE_UNAVAILABLE
                // The toast is shown only when the audio record itself is gone, not merely
                // unavailable.
                if (repository.findFile("audio", file.id) == null) {
                    ToastHelper.showCustomToast(application, StringResolver.getLocalizedString(application, R.string.file_deleted))
                }
            }
            TranscriptionStatus.SAVE_FAILED, TranscriptionStatus.REPLACING -> {
                speechError = TranscribeResult.IGNORED
            }
            // NEED_UPLOAD / UPLOADING / COMPLETED 均不提前返回，走到下方重新
            TranscriptionStatus.NEED_UPLOAD, TranscriptionStatus.UPLOADING, TranscriptionStatus.COMPLETED, null -> {}
        }
        if (speechError!= null) return speechError
        // 执行语音转写
        val result = repository.startTranscription(note)

        when (result) {
            TranscriptionProgress.IN_PROGRESS_UPLOADING, TranscriptionProgress.IN_PROGRESS_TRANSCRIBING ->
                speechError =  TranscribeResult.IN_PROGRESS
            TranscriptionProgress.COMPLETED ->
                speechError = TranscribeResult.SUCCESS
            TranscriptionProgress.FAILED ->
                speechError = TranscribeResult.FAILED
            // This status is still reported as IN_PROGRESS, not as success.
            TranscriptionProgress.ALL_COMPLETED_OR_NO_UPLOAD ->
                speechError = TranscribeResult.IN_PROGRESS
        }

        // Only FAILED gets a second look, so that a no-speech error can be told apart from other
        // failures.
        if(speechError != TranscribeResult.FAILED )
            return speechError
        return handleSpeechError(file.id)
    }

    suspend fun patchMemo(): TranscribeResult? {
        val note = noteState.value ?: return TranscribeResult.FAILED
        val memo = currentMemo.value ?: return TranscribeResult.FAILED
        var speechError: TranscribeResult?  = null

        when (repository.transcribeMemo(memo, AppContainer.auth(application).getCurrentUserId()?.let {
            AudioFileLocator.forUser(application, it).awaitFirst() })) {
            TranscriptionStatus.TRANSCRIBING -> speechError = TranscribeResult.IN_PROGRESS
            TranscriptionStatus.FAILED -> speechError = TranscribeResult.FAILED
            TranscriptionStatus.NO_AUDIO -> {
                speechError = TranscribeResult.FILE_UNAVAILABLE
                if (repository.findFile("memo", memo.id) == null) {
                    ToastHelper.showCustomToast(application, StringResolver.getLocalizedString(application,R.string.file_deleted))
                }
            }
            TranscriptionStatus.SAVE_FAILED, TranscriptionStatus.REPLACING -> {
                speechError = TranscribeResult.IGNORED
            }
            TranscriptionStatus.COMPLETED, TranscriptionStatus.UPLOADING, TranscriptionStatus.NEED_UPLOAD -> { }
            null -> {}
        }

        if(speechError != null)
            return speechError

        // The interval setting is read in seconds; the default of 5 gives a 5000 ms delay between
        // checks.
        val interval = SettingsStore.get(application)
            .getInt(SettingKey.TRANSCRIPTION_QUERY_INTERVAL, 5)
        var done = repository.checkTranscription(note, memo)
        // 按设置的间隔轮询，直到有结果
        while (done == false) {
            delay(interval * 1000L)
            done = repository.checkTranscription(note, memo)
        }
        if (done == null) return TranscribeResult.FAILED

        // The memo read here is the one loaded before polling began, so its state is whatever that
        // object holds after the checks.
        if(memo.state == 3)
            return handleSpeechError(memo.id)

        return TranscribeResult.SUCCESS
    }
    suspend fun handleSpeechError(fileId: String): TranscribeResult {
        // Only the no-speech resource id maps to NO_SPEECH; any other error, or none, gives
        // FAILED.
        if (repository.getTranscriptionError(fileId)== R.string.speech_no_result) {
            return TranscribeResult.NO_SPEECH
        }
        return TranscribeResult.FAILED
    }

    suspend fun applyContent(patched: String) {
        val memo = currentMemo.value ?: return
         val note = noteState.value ?: return
        memo.setContentText(patched)
        // The text is written and the state set on the in-memory memo before it is saved.
        memo.setState(2)
        repository.updateMemo(note, memo)

    }

    fun isSaved():Boolean{
        val memo = currentMemo.value
        val file = currentFile.value
        // As in hasAttachments, the memo's flag is used whenever a memo is loaded.
        if (memo != null)  return memo.isConversation
        if (file != null ) return file.isConversation
        return false
    }

}
