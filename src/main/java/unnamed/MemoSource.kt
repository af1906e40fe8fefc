package unnamed

/**
 * What the summary editor edits (the first commit lacks it; written from its callers,
 * SummaryEditorActivity and the view models that implement it): an item's summary, loaded from
 * the note store, changed in place and stored again, and the data its share sheet shows.
 */
interface MemoSource {
    val repository: NoteRepository2

    /** The summary being edited; empty until it is loaded. */
    val content: String

    /** Stores the new summary; does nothing until the item is loaded. */
    suspend fun updateContent(update: String)

    /** Reads the note and the item whose summary is edited. */
    suspend fun loadMemo()

    /** What the share sheet shows, or null until the item is loaded. */
    fun toMemoItem(): SummaryShareData?
}
