package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateOf

class ShareLinkViewModel(
    application: Application,
    override val repository: NoteRepository2
) : BaseViewModel(application), MemoSource {
    /**
     * Both stay null until loadSelection fills them. saveLink and buildShareItem do nothing while
     * either is null.
     */
    private val noteState = mutableStateOf<NoteRecord?>(null)
    private val linkState = mutableStateOf<Article?>(null)
    var noteId: String? = null
    var selectedItemId: String? = null

    override fun getContent(): String {
        return linkState.value?.getSummary() ?: ""
    }

    override suspend fun saveLink(text: String) {
        val note: NoteRecord = noteState.value ?: return
        val article: Article = linkState.value ?: return
        article.setSummary((text as? String)?.let { it })
        repository.updateNoteLink(note, article, false)
    }

    override suspend fun loadSelection() {
        val currentNoteId: String = noteId ?: return
        val note: NoteRecord? = repository.getNote(currentNoteId, true)
        // The note is stored before the selected-id check, so a missing selection still leaves the
        // note loaded.
        noteState.value = note
        val currentArticleId: String = selectedItemId ?: return
        val linkSource = note?.getLinkList()
        // The first link with a matching id wins. No match leaves the article null.
        val article: Article? = linkSource?.firstOrNull { it.getId() == currentArticleId }
        linkState.value = article
    }

    override fun buildShareItem(): SummaryShareData? {
        val note: NoteRecord = noteState.value ?: return null
        val article: Article = linkState.value ?: return null
        val currentNoteId: String = noteId.orEmpty()
        return SummaryShareData(
            cardType = "link",
            noteId = currentNoteId,
            title = note.getTitle(),
            sentences = emptyList(),
            noteCreateTime = article.getCreateTime(),
            noteUpdateTime = article.getUpdateTime(),
            color = note.getColor()
        )
    }
}
