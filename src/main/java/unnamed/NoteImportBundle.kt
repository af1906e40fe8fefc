package unnamed

/**
 * Groups one note with every related record list so they travel as one unit.
 */
data class NoteImportBundle(
    val note: NoteRecord,
    val memos: List<Memo>,
    val audios: List<AudioNote>,
    val images: List<ImageItem>,
    val links: List<Article>,
    val documents: List<DocumentItem>,
    val chats: List<ChatMessage>,
    val chatSnapshotComplete: Boolean,
    val likes: List<NoteImage>,
    val todos: List<TodoItem2>,
    val nestedImages: List<ImageItem>,
    val fileSyncRecords: List<FileSyncRecord>
)
