/*
 * Holds one note and one of its memos as Compose state, looked up by title and keyword. Edits to
 * the content are written back through the repository, and the note and memo together are turned
 * into share data. loadMemo must run after title and keyword are set.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateOf

class MemoViewModel(
    application: Application,
    override val repository: NoteRepository2
) : ApplicationViewModel(application), MemoSource {
    /** The app component's note store (the constructor the activity's default factory calls). */
    constructor(application: Application) : this(
        application,
        ((application as BaseApplication).generatedComponent() as AppComponent).getChatRepository()
    )

    var title: String? = null
    var keyword: String? = null

    private val _memoState = mutableStateOf<NoteRecord?>(null)
    private val _selectedMemo = mutableStateOf<Memo?>(null)

    override val content: String
        get() = _selectedMemo.value?.summary.orEmpty()

    override suspend fun updateContent(update: String) {
        // If no note or memo is loaded, the edit is dropped without notice.
        val note = _memoState.value ?: return
        val memo = _selectedMemo.value ?: return
        // The memo is changed in place, so content returns the new text even if updateMemo throws.
        memo.summary = update
        repository.updateMemo(note, memo)
    }

    override suspend fun loadMemo() {
        val title = title ?: return
        val note = repository.getNote(title, true)
        _memoState.value = note
        // A missing keyword leaves the earlier selected memo as it was; an unknown id sets it to
        // null.
        val keyword = keyword ?: return
        val memo = note?.memoList?.find { it.id == keyword }
        _selectedMemo.value = memo
    }

    override fun toMemoItem(): SummaryShareData? {
        val note = _memoState.value ?: return null
        val memo = _selectedMemo.value ?: return null
        return SummaryShareData(
            type = "memo",
            sourceId = memo.id,
            title = note.title,
            tags = memo.tags.orEmpty(),
            createTime = memo.createTime,
            updateTime = memo.updateTime,
            color = note.color
        )
    }
}
