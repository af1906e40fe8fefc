/*
 * Backs note screens along two separate paths. As a MemoSource it loads the note whose id is in
 * title through the repository, exposes that note's summary as content, saves edited summaries
 * back, and turns the note into share data. Separately, loadNote reads a document through the DAO
 * into currentNote, selectedNote and subtitle. The two paths keep their own state: title must be
 * set before loadMemo, and updateContent and toMemoItem do nothing until loadMemo has found a
 * note.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class NoteViewModel(
    application: Application,
    val noteRepository: NoteRepository2,
    val noteDao: AbstractDocumentDao
) : ApplicationViewModel(application), MemoSource {
    /** The app component's note store (the constructor the activity's default factory calls). */
    constructor(application: Application) : this(
        application,
        ((application as BaseApplication).generatedComponent() as AppComponent).getChatRepository(),
    )
    /**
     * Takes the DAO from the repository itself, so callers need only supply the repository.
     */
    private constructor(application: Application, repository: NoteRepository2) : this(application, repository, repository.documentDao)

    /** The id of the note whose own summary the summary editor edits. */
    var title: String? = null
    /**
     * Held in Compose state so readers of content follow the loaded note; it stays null until
     * loadMemo finds one.
     */
    private val noteState: MutableState<NoteRecord?> = mutableStateOf(null)

    override val repository: NoteRepository2
        get() = noteRepository

    /**
     * Empty when no note is loaded or the note has no summary.
     */
    override val content: String
        get() = noteState.value?.summary.orEmpty()

    /** Stores the note's new summary; does nothing until the note is loaded. */
    override suspend fun updateContent(update: String) {
        val note = noteState.value ?: return
        note.summary = update
        noteRepository.saveNote(note)
    }

    override suspend fun loadMemo() {
        val id = title ?: return
        noteState.value = noteRepository.getNote(id, true)
    }

    override fun toMemoItem(): SummaryShareData? {
        val note = noteState.value ?: return null
        return SummaryShareData("note", note.id, note.title, note.tags.orEmpty(), note.createTime, note.updateTime, note.color)
    }

    var currentNote: DocumentItem? = null
    val subtitle: MutableState<String> = mutableStateOf("")
    val selectedNote: MutableState<DocumentItem?> = mutableStateOf(null)

    suspend fun loadNote(id: String) {
        // An unknown id leaves all three fields below as they were.
        val note = noteDao.fetchDocumentById(id) ?: return

        currentNote = note
        selectedNote.value = note
        // A null summary shows as an empty subtitle.
        subtitle.value = note.summary ?: ""
    }
}
