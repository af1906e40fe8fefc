/*
 * Loads one link attachment of a note into the shared detail fields of the audio section
 * controller, and writes later edits of that link back through the repository. loadDetail must run
 * first, because it fills currentTranscript and linkFlow. The update methods read both through
 * first() and return early, or return false, while either is still null. Most updates set one
 * field on the cached link and save the note and link with saveArticle. checkTranscription turns
 * the repository's transcription status into an action, and it may poll until re-transcription
 * finishes.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.first
import com.lorleto.prirelia.R

class LongDetailLinkState(
    private val context: Context,
    private val noteId: String,
    private val linkId: String,
    private val repository: NoteRepository,
    detailState: DetailState,
    override val appDependencies: AppDependencies,
) : AudioSectionController(linkId, context, repository, detailState) {

    /**
     * Backs coroutineContext, so coroutines launched by this controller run in this scope.
     */
    private val scope = ScopeFactory.createScope()

    /**
     * Holds the link that loadDetail found, and stays null until then, so updates before a
     * successful load do nothing.
     */
    private val linkFlow = MutableFlowFactory.create<LinkAttachment?>(null)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override suspend fun loadDetail() {
        val note = repository.loadNote(noteId, false) ?: return
        currentTranscript.value = note
        // The note is already published at this point, so a note without the wanted link leaves
        // currentTranscript set and linkFlow null.
        val links = note.linkList ?: return
        // If several links share linkId, the first one in list order wins.
        val link = links.firstOrNull { it.id == linkId } ?: return
        linkFlow.value = link
        var sentences = link.sentencesJson
        // Only articles with non-null content get sentences rebuilt from HTML; every other link
        // keeps its stored sentencesJson.
        if (link.type == "article") {
            val content = link.article?.content
            if (content != null) {
                // Articles: every non-blank element text of the HTML content becomes an indexed sentence
                val document = HtmlParser.parse(content)
                // Indexes are assigned after blank elements are dropped, so three non-blank texts
                // get 0, 1 and 2 even when blank elements lie between them.
                sentences = JsonHelper.gson.toJson(
                    ElementCollector.collect(ElementFilters.All(), document)
                        .filter { it.text().isNotBlank() }
                        .mapIndexed { index, element -> SentenceItem(element.text(), index.toLong()) }
                )
            }
        }
        // Missing values become empty strings, so these flows never carry null.
        titleFlow.value = link.displayTitle(context) ?: ""
        subtitleFlow.value = link.subtitle ?: ""
        descriptionFlow.value = link.description ?: ""
        sentencesJson = sentences
        originalText = link.originalText
        translatedText = link.translatedText
        summaryText = link.summaryText
        keywords = link.keywords
        outline = link.outline
        mindMap = link.mindMap
        highlights = link.highlights
        chapters = link.chapters
        createTime = link.createTime
        updateTime = link.updateTime
        sourceType = "link"
        // playPosition is in seconds, so 12.5 becomes 12500 ms; toLong truncates any fraction of a
        // millisecond, and a missing position becomes 0.
        playPositionMs = link.playPosition?.let { (it * 1000.0).toLong() } ?: 0L
        language = link.language
        // Runs last, so the save block sees every field assigned above.
        SaveDetailUseCase.run(DetailSaveBlock(this, link))
    }

    override suspend fun updateNote(value: String) {
        val note = currentTranscript.first() ?: return
        val link = linkFlow.first() ?: return
        // Mutates the cached link in place, so later saves and summaryPrompt see the new value.
        link.modifiedText = value
        // Saves without requesting a UI refresh; only updateMeta passes true.
        repository.saveArticle(note, link, updateUi = false)
    }

    override suspend fun updateSummary(summary: SummaryData, source: SummarySource): Boolean {
        val note = currentTranscript.first() ?: return false
        val link = linkFlow.first() ?: return false
        // Uses saveSummary instead of saveArticle and passes its result straight to the caller.
        return repository.saveSummary(note, link, summary)
    }

    override suspend fun updateTitle(value: String) {
        val note = currentTranscript.first() ?: return
        val link = linkFlow.first() ?: return
        link.modifiedSentences = value
        repository.saveArticle(note, link, updateUi = false)
    }

    override suspend fun updateRemark(value: String) {
        val note = currentTranscript.first() ?: return
        val link = linkFlow.first() ?: return
        link.markers = value
        repository.saveArticle(note, link, updateUi = false)
    }

    override suspend fun updateTag(value: String) {
        val note = currentTranscript.first() ?: return
        val link = linkFlow.first() ?: return
        link.summaryPromptId = value
        repository.saveArticle(note, link, updateUi = false)
    }

    override suspend fun updateUrl(value: String) {
        val note = currentTranscript.first() ?: return
        val link = linkFlow.first() ?: return
        link.remark = value
        repository.saveArticle(note, link, updateUi = false)
    }

    override suspend fun updateAuthor(value: String) {
        val note = currentTranscript.first() ?: return
        val link = linkFlow.first() ?: return
        link.speakers = value
        repository.saveArticle(note, link, updateUi = false)
    }

    override suspend fun updateMeta(sentences: String, sourceText: String, translateStatus: String) {
        val note = currentTranscript.first() ?: return
        val link = linkFlow.first() ?: return
        link.translateStatus = translateStatus
        link.translateLanguage = sourceText
        link.translatedSentences = sentences
        repository.saveArticle(note, link, updateUi = true)
    }

    /**
     * The value must be in seconds, because loadDetail multiplies playPosition by 1000 to get
     * milliseconds.
     */
    override suspend fun updateDuration(value: Double) {
        val note = currentTranscript.first() ?: return
        val link = linkFlow.first() ?: return
        link.playPosition = value
        repository.saveArticle(note, link, updateUi = false)
    }

    override suspend fun updateTags(value: List<String>) {
        // no-op for link detail
    }

    override val actions: List<ImageAttachment2>
        get() = emptyList()

    override val summaryPrompt: String?
        get() = linkFlow.value?.summaryPromptId

    suspend fun checkTranscription(): Boolean {
        val note = currentTranscript.first() ?: return false
        val link = linkFlow.first() ?: return false
        val uid = ConfigManager.getInstance(context).uid
        // Without a uid, the status fetch receives a null language.
        val language = if (uid != null) context.defaultLanguageFlow(uid).first() else null
        val status = repository.fetchTranscriptionStatus(note, language)
        // Failed, successful and empty transcriptions all map to IGNORE, which makes the method
        // return false.
        val kind = when (status) {
            FetchTranscriptionStatus.TRANSCRIPTING, FetchTranscriptionStatus.QUEUE -> ErrorKind.POLL
            FetchTranscriptionStatus.FILE_UPLOAD_FAILED -> ErrorKind.UPLOAD_FAILED
            FetchTranscriptionStatus.FILE_UNAVAILABLE -> ErrorKind.FILE_UNAVAILABLE
            FetchTranscriptionStatus.TRANSCRIPT_FAILED,
            FetchTranscriptionStatus.TRANSCRIPT_SUCCESS,
            FetchTranscriptionStatus.TRANSCRIPT_EMPTY -> ErrorKind.IGNORE
        }
        when (kind) {
            ErrorKind.POLL -> {
                // The stored interval counts seconds; the default of 5 gives a 5000 ms wait
                // between attempts.
                val interval = PreferenceContainer.getPreferences(context).getInt(SettingKey.TRANSCRIPTION_QUERY_INTERVAL, 5)
                // Poll until the re-transcription reports completion
                while (true) {
                    // Each pass calls performReTranscription again; a null result throws
                    // IllegalStateException, so the loop ends only on true, on that exception or
                    // on cancellation.
                    val finished = repository.performReTranscription(note, link) ?: error("重新转写失败～")
                    if (finished) {
                        return true
                    }
                    delayFor(interval * 1000L)
                }
            }
            // Throws instead of returning false, so callers must handle the exception.
            ErrorKind.UPLOAD_FAILED -> error("重新转写失败～")
            ErrorKind.FILE_UNAVAILABLE -> {
                // Only the note's first audio is checked; with no audio list, the lookup uses an
                // empty id.
                val file = note.audioList?.firstOrNull()
                val localFile = repository.findAudio("audio", file?.id.orEmpty())
                if (localFile == null) {
                    ToastHelper.showCustomToast(context, getLocalizedString(context, R.string.edit_link_record_deleted))
                }
                // Returns false whether or not a local file exists; the toast appears only when
                // none is found.
                return false
            }
            ErrorKind.IGNORE -> return false
        }
    }
}
