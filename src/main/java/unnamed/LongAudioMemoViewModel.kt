/*
 * Loads one memo from a note and writes each edit back through the repository. loadContent finds
 * the note by noteId and the memo in its memoList by eventId, then copies the memo's fields into
 * the inherited state. Most save methods read currentTranscript and memoState with first() and
 * return without writing while either is still null, so loadContent must have found the memo
 * first. Saves pass isPending = false, except updateMetadata (true) and saveTitle (the repository
 * default).
 */
package unnamed

import android.app.Application
import android.content.Context
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import androidx.compose.ui.layout.MeasurePolicy

class LongAudioMemoViewModel(
    application: Application,
    private val noteId: String,
    private val eventId: String,
    private val repository: NoteRepository2,
    contactRepository: ContactRepository,
//w     transcriptionUpdater: TranscriptionUpdater,

    override val player: PlayerController
) : AudioSectionController(
    eventId,
    application,
    repository,
    contactRepository
) {

//w     val scope: CoroutineScope = MainScope()
//w     val appContext: Context = application
    val memoState = MutableStateFlow<Memo?>(null)
    /**
     * Never reassigned, so isEditable always returns true.
     */
    private val editable = true

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Only records the fraction on the memo and saves it; the shown code does not call player
     * here.
     */
    override suspend fun seekToFraction(position: Double) {
        val bean = currentTranscript.first() ?: return
        val memo = memoState.first() ?: return
        memo.playPosition = position
        repository.saveNote(bean, memo, isPending = false)
    }

    override suspend fun saveSentenceJson(value: String) {
        val bean = currentTranscript.first() ?: return
        val memo = memoState.first() ?: return
        memo.modifiedSentences = value
        repository.saveNote(bean, memo, isPending = false)
    }

    override suspend fun saveSentenceText(value: String) {
        val bean = currentTranscript.first() ?: return
        val memo = memoState.first() ?: return
        memo.modifiedText = value
        repository.saveNote(bean, memo, isPending = false)
    }

    override suspend fun onSummaryPromptSelected(value: String) {
        val bean = currentTranscript.first() ?: return
        val memo = memoState.first() ?: return
        memo.summaryPromptId = value
        repository.saveNote(bean, memo, isPending = false)
    }

    override suspend fun saveTitle(value: String) {
        val bean = currentTranscript.first() ?: return
        val memo = memoState.first() ?: return
        // An unchanged title returns early, so no save is made and titleState keeps its value.
        if (memo.getTitle() == value) return
        memo.title = value
        repository.saveNote(bean, memo)
        // titleState changes only after saveNote returns, so a failing save leaves the old title
        // shown.
        titleState.value = value
    }

    override suspend fun loadContent() {
        val bean = repository.loadNote(noteId, reset = false) ?: return
        // The note is published before the memo lookup, so if no memo matches, currentTranscript
        // is set while memoState stays null and the save methods write nothing.
        currentTranscript.value = bean
        val memos = bean.memoList ?: return
        // When several memos share the id, the first in list order is used.
        val memo = memos.firstOrNull { it.id == eventId } ?: return
        memoState.value = memo
        previewText.value = memo.getPreviewText(appContext) ?: ""
        titleState.value = memo.getTitle() ?: ""
        summaryState.value = memo.getSummaryText() ?: ""
        val isConversation = memo.isConversation
        sentenceJson = memo.sentences
        sentenceText = memo.text
        markerFormat = memo.markers
        noteTitle = memo.originalText
        summaryContent = memo.modifiedText
        summaryPromptId = memo.modifiedSentences
        audioPath = memo.translatedSentences
        languageCode = memo.translateLanguage
        targetLanguage = memo.translateStatus
        recordedDate = memo.createTime
        modifiedDate = memo.updateTime
        errorMessage = "memo"
        val MeasurePolicy = memo.duration
        // Scales by 1000 and truncates toward zero: a duration of 12.5 gives 12500, 1.0004 gives
        // 1000, and null gives 0.
        durationMs = if (MeasurePolicy != null) (MeasurePolicy * 1000.0).toLong() else 0L
        playbackSpeed = memo.playPosition
        // saveDetail is passed this, so the field assignments above are made before it.
//w         val newBean = saveDetail(this, memo, isConversation)
//w         SaveDetailUseCase.save(newBean)
        // saveDetail and SaveDetailUseCase stand nowhere: the memo's markers, speakers and sections are shown.
        showLoadedDetail(memo.markerList)
    }

    /**
     * Reloads the note instead of reading currentTranscript, so it can save even before
     * loadContent has run; memoState is not given the new markers.
     */
    override suspend fun persistMarkerText(value: String) {
        val bean = repository.loadNote(noteId, reset = false) ?: return
        val memos = bean.memoList ?: return
        val memo = memos.firstOrNull { it.id == eventId } ?: return
        memo.markers = value
        repository.saveNote(bean, memo, isPending = false)
    }

    suspend fun updateOwner(value: String) {
        val bean = currentTranscript.first() ?: return
        val memo = memoState.first() ?: return
        memo.remark = value
        repository.saveNote(bean, memo, isPending = false)
    }

    override suspend fun saveSpeakerMap(value: String) {
        val bean = currentTranscript.first() ?: return
        val memo = memoState.first() ?: return
        memo.speakers = value
        repository.saveNote(bean, memo, isPending = false)
    }

    /**
     * All three translation fields are overwritten, so a null argument clears its field.
     */
    suspend fun updateMetadata(
        text: String?,
        language: String?,
        status: String?
    ) {
        val bean = currentTranscript.first() ?: return
        val memo = memoState.first() ?: return
        memo.translateStatus = status
        memo.translateLanguage = language
        memo.translatedSentences = text
        // Unlike the other savers here, this one passes isPending = true.
        repository.saveNote(bean, memo, isPending = true)
    }

    /**
     * Reads the current value without suspending: the list is empty until a note is loaded or when
     * its imageList is null.
     */
    val sections: List<ImageItem>
        get() {
            val bean = currentTranscript.value
            return bean?.imageList ?: emptyList()
        }
    /**
     * Null until loadContent has set memoState.
     */
    val audioUrl: String?
        get() = memoState.value?.getAudioUrl()
    val isEditable: Boolean
        get() = editable
}
