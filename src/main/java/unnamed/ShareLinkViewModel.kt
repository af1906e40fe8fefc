/*
 * A view model that loads one note and one of its links by id. It exposes the link's summary as
 * editable memo content and builds share data from both. Set noteId and selectedItemId before
 * calling loadMemo. updateContent saves the new summary through the repository. toMemoItem takes
 * the title and color from the note and the times from the link.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateOf

class ShareLinkViewModel(
    application: Application,
    override val repository: NoteRepository2
) : BaseViewModel(application), MemoSource {
    /**
     * Both stay null until loadMemo fills them. updateContent and toMemoItem do nothing while
     * either is null.
     */
    private val noteState = mutableStateOf<NoteRecord?>(null)
    private val linkState = mutableStateOf<Article?>(null)
    /**
     * While this is null, loadMemo returns without changing any state.
     */
    var noteId: String? = null
    var selectedItemId: String? = null

    /** The app component's note store (the constructor the activity's default factory calls). */
    constructor(application: Application) : this(
        application,
        ((application as BaseApplication).generatedComponent() as AppComponent).getChatRepository()
    )

    /**
     * Empty while no link is loaded.
     */
    override val content: String
        get() = linkState.value?.summary ?: ""

    override suspend fun updateContent(update: String) {
        val note: NoteRecord = noteState.value ?: return
        val article: Article = linkState.value ?: return
        article.summary = update
        repository.updateNoteLink(note, article, false)
    }

    override suspend fun loadMemo() {
        val currentNoteId: String = noteId ?: return
        val note: NoteRecord? = repository.getNote(currentNoteId, true)
        noteState.value = note
        // With no selected item, the note is stored but the link state keeps its earlier value.
        val currentArticleId: String = selectedItemId ?: return
        val linkSource = note?.linkList
        // A missing note or no matching id sets the link to null.
        val article: Article? = linkSource?.firstOrNull { it.id == currentArticleId }
        linkState.value = article
    }

    override fun toMemoItem(): SummaryShareData? {
        val note: NoteRecord = noteState.value ?: return null
        val article: Article = linkState.value ?: return null
        val currentNoteId: String = noteId.orEmpty()
        return SummaryShareData(
            type = "link",
            sourceId = currentNoteId,
            title = note.title,
            tags = emptyList(),
            createTime = article.createTime,
            updateTime = article.updateTime,
            color = note.color
        )
    }
}
