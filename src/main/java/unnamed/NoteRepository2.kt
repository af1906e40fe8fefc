package unnamed

import android.app.Application
import android.net.Uri
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import dagger.Lazy
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

/**
 * The app's note store over the database's DAOs (written from its callers: the DI's binding 4
 * builds it with the DAOs in this order). A note's attachments are kept in their own tables and
 * listed on the note by id; a full load ([getNote] with loadAll) reads them into the note's lists.
 * Every change is announced on [updates].
 *
 * The database and the link DAO are held by their base types until AppDatabase and LinkDaoBase
 * are in the build.
 */
class NoteRepository2(
    val application: Application,
    val database: RoomDatabase,
    val noteDao: NoteDaoBase,
    val audioDao: AudioDaoBase,
    val fileVersionDao: Lazy<FileVersion>,
    val memoDao: MemoDaoBase,
    val chatDao: ChatDao,
    val linkDao: ItemRepository<Article>,
    val likeDao: LikeDao,
    val tagDao: TopicDao,
    val todoDao: TodoDao2,
    val contactDao: ContactDao,
    val todoReminderScheduler: TodoReminderScheduler,
    val transcriptionDao: TranscriptionDao,
    val documentDao: AbstractDocumentDao,
) {
    /** The time of each change to the notes or todos; screens reload their lists on it. */
    val updates = MutableSharedFlow<Long>(extraBufferCapacity = 16)

    /** Ids of notes the sync changed here (NoteSyncManager): reloaded from the server, their files checked, or found whole by the hash precheck. */
    val noteChangedFlow = MutableSharedFlow<String>(extraBufferCapacity = 16)
    val noteFileUpdates = MutableSharedFlow<String>(extraBufferCapacity = 16)
    val precheckPassed = MutableSharedFlow<String>(extraBufferCapacity = 16)

    private fun changed() {
        updates.tryEmit(System.currentTimeMillis())
    }

    /** The note with this id, or null; with loadAll its attachments are read into its lists. */
    suspend fun getNote(noteId: String, loadAll: Boolean): NoteRecord? = withContext(Dispatchers.IO) {
        val note = noteDao.selectByIdSuspend(noteId) ?: return@withContext null
        if (loadAll) loadAttachments(note)
        note
    }

    /** The notes with these ids, with their attachments when loadAll is set. */
    suspend fun loadNotesByIds(noteIds: List<String>, loadAll: Boolean): List<NoteRecord> = withContext(Dispatchers.IO) {
        if (noteIds.isEmpty()) return@withContext emptyList()
        noteDao.loadListByIds(noteIds).onEach { if (loadAll) loadAttachments(it) }
    }

    private suspend fun loadAttachments(note: NoteRecord) {
        note.imageList = fileVersionDao.get().selectListByIds(note.images.orEmpty()).toMutableList()
        note.audioList = audioDao.selectListByIds(note.audios.orEmpty()).toMutableList()
        note.memoList = memoDao.selectListByIds(note.memos.orEmpty()).toMutableList()
        note.linkList = linkDao.selectListByIds(note.links.orEmpty()).toMutableList()
        note.documentList = documentDao.selectListByIds(note.documents.orEmpty()).toMutableList()
        note.chatList = chatDao.selectListByType(note.id).toMutableList()
        note.likeList = likeDao.findAllByNoteId(note.id).toMutableList()
    }

    /**
     * Stores the note (a new one or over the stored one). updateDb marks it as changed here (its
     * update time now, so that sync sends it); false stores it as it is, e.g. with the version a
     * server returned. Returns whether it was stored.
     */
    suspend fun saveNote(
        note: NoteRecord,
        updateDb: Boolean = true,
        optimistic: Boolean = false,
        deferFts: Boolean = false,
    ): Boolean = withContext(Dispatchers.IO) {
        if (updateDb) note.updateTime = Date()
        noteDao.insertAll(listOf(note))
        changed()
        true
    }

    /**
     * A new note of this text, kind and tags, by the signed-in user, stored with its images (each
     * picked image, by its id and uri, copied into the app's files as the note's image). Returns
     * the stored note.
     */
    suspend fun createNote(
        content: String,
        type: NoteType,
        tags: List<String>,
        images: List<kotlin.Pair<String, Uri>>,
        title: String?,
        source: String?,
        parentId: String?,
        updateDb: Boolean,
        optimistic: Boolean,
    ): NoteRecord? = withContext(Dispatchers.IO) {
        val now = Date()
        val note = NoteRecord(uid = ConfigManager.getInstance(application).uid.orEmpty(), type = type.value, content = content)
        note.title = title.orEmpty()
        note.source = source.orEmpty()
        note.parentId = parentId
        note.tags = tags
        note.createTime = now
        note.editTime = now
        if (images.isNotEmpty()) {
            val imageItems = images.map { (id, uri) -> storeImage(note, id, uri) }
            fileVersionDao.get().insertAll(imageItems)
            note.images = imageItems.map { it.id }
        }
        if (saveNote(note, updateDb, optimistic)) note else null
    }

    /**
     * A new note of a link (a note from the web) by the signed-in user, with these tags, under the
     * parent note if one is given: the link stored as the note's article, to be read and
     * summarized by the link parsing. Returns the stored note.
     */
    suspend fun createLinkNote(url: String, parentId: String?, tags: List<String>): NoteRecord? = withContext(Dispatchers.IO) {
        val now = Date()
        val note = NoteRecord(uid = ConfigManager.getInstance(application).uid.orEmpty(), source = NoteSource.WEB.value)
        note.parentId = parentId
        note.tags = tags
        note.createTime = now
        note.editTime = now
        val article = Article(note.uid, note.id, url.trim())
        article.createTime = now
        article.updateTime = now
        linkDao.updateItem(article)
        note.links = listOf(article.id)
        if (saveNote(note)) note else null
    }

    /**
     * Adds the picked images to the stored note (each copied into the app's files as in
     * [createNote]), marked with their source ("canvas" for a drawing, "" for a pick or a photo).
     */
    suspend fun saveNoteContent(noteId: String, source: String, uris: List<Uri>) = withContext(Dispatchers.IO) {
        val note = getNote(noteId, false) ?: return@withContext null
        val imageItems = uris.map { storeImage(note, IdGenerator2.newId(), it).apply { this.source = source } }
        fileVersionDao.get().insertAll(imageItems)
        note.images = note.images.orEmpty() + imageItems.map { it.id }
        saveNote(note)
        imageItems
    }

    /** A drawing ("canvas") or other media the note's screens save: kept as the note's images. */
    suspend fun saveMedia(noteId: String, source: String, uris: List<Uri>) = saveNoteContent(noteId, source, uris)

    /**
     * A picked file (a PDF, a document) as the note's document: copied, under the name the picker
     * gives it, into the folder documents/<id> of the app's external files, which the document's
     * path names (where the PDF viewer looks for it: its folder and file name).
     */
    suspend fun importFile(noteId: String, uri: Uri) = withContext(Dispatchers.IO) {
        val note = getNote(noteId, false) ?: return@withContext
        val resolver = application.contentResolver
        val name = File(resolver.query(uri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.lastPathSegment.orEmpty()).name
        val document = DocumentItem(noteId = note.id, uid = note.uid, name = name, title = name, type = resolver.getType(uri))
        document.path = "documents/${document.id}"
        val file = File(File(application.getExternalFilesDir(null), document.path!!), name).apply { parentFile?.mkdirs() }
        resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        document.size = file.length()
        document.createTime = Date()
        document.updateTime = document.createTime
        documentDao.updateItem(document)
        note.documents = note.documents.orEmpty() + document.id
        saveNote(note)
    }

    /** A video as the note's media: kept like an image, with the source "video". */
    suspend fun attachVideo(noteId: String, uri: Uri) = saveNoteContent(noteId, "video", listOf(uri))

    /** Removes these images from the note (their rows and files too). */
    suspend fun removeImages(noteId: String, imageIds: List<String>) = withContext(Dispatchers.IO) {
        val note = getNote(noteId, false) ?: return@withContext
        fileVersionDao.get().selectListByIds(imageIds).forEach { image -> image.path?.let { File(it).delete() } }
        fileVersionDao.get().deleteByIds(imageIds)
        note.images = note.images.orEmpty() - imageIds.toSet()
        saveNote(note)
    }

    /** Takes the memo (a recording's part) off the note. */
    suspend fun deleteMemo(noteId: String, memoId: String) = detach(noteId) { it.memos = it.memos.orEmpty() - memoId }

    /** Takes the note's own audio off it. */
    suspend fun deleteAudio(noteId: String) = detach(noteId) { it.audios = emptyList() }

    /** Takes the link off the note. */
    suspend fun deleteLink(noteId: String, linkId: String) = detach(noteId) { it.links = it.links.orEmpty() - linkId }

    /** Takes the document off the note. */
    suspend fun deleteDocument(noteId: String, documentId: String) = detach(noteId) { it.documents = it.documents.orEmpty() - documentId }

    /** The document's new title (the name it is shown and shared under; its file keeps its name). */
    suspend fun updateTitle(documentId: String, title: String) = withContext(Dispatchers.IO) {
        val document = documentDao.fetchDocumentById(documentId) ?: return@withContext
        document.title = title
        document.updateTime = Date()
        documentDao.updateItem(document)
        changed()
    }

    /** Takes the document off its note into a new note of its own, under the same parent. */
    suspend fun moveDocument(noteId: String, documentId: String) = withContext(Dispatchers.IO) {
        val from = getNote(noteId, false) ?: return@withContext
        val document = documentDao.fetchDocumentById(documentId) ?: return@withContext
        val note = createNote("", NoteType.NOTE, emptyList(), emptyList(), document.title, from.source, from.parentId, true, false)
            ?: return@withContext
        document.noteId = note.id
        documentDao.updateItem(document)
        note.documents = listOf(documentId)
        saveNote(note)
        deleteDocument(noteId, documentId)
    }

    private suspend fun detach(noteId: String, change: (NoteRecord) -> Unit) {
        val note = getNote(noteId, false) ?: return
        change(note)
        saveNote(note)
    }

    /** A push's answer gives each stored file its new version (item id to version); ids not stored here are left. */
    suspend fun applyFileVersions(versions: Map<String, Int>?) = withContext(Dispatchers.IO) {
        if (versions.isNullOrEmpty()) return@withContext
        val images = fileVersionDao.get().selectListByIds(versions.keys.toList())
        images.forEach { image -> versions[image.id]?.let { image.fileVersion = it } }
        fileVersionDao.get().insertAll(images)
    }

    /** The image's new file name. */
    suspend fun renameImage(imageId: String, newFileName: String) = withContext(Dispatchers.IO) {
        val image = fileVersionDao.get().queryOneById(imageId) ?: return@withContext
        image.name = newFileName
        image.updateTime = Date()
        fileVersionDao.get().insertAll(listOf(image))
        changed()
    }

    /** The note's image of this id: the picked image's bytes in the app's files (images/<id>). */
    private fun storeImage(note: NoteRecord, id: String, uri: Uri): ImageItem {
        val file = File(application.filesDir, "images/$id").apply { parentFile?.mkdirs() }
        application.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        val now = Date()
        return ImageItem(id = id, uid = note.uid, noteId = note.id, name = file.name, size = file.length(), path = file.path, createTime = now, updateTime = now)
    }

    /**
     * The stored note's new text and tags (title, source and parent kept unless given); false when
     * there is no such note.
     */
    suspend fun updateNote(
        noteId: String,
        content: String,
        tags: List<String>,
        title: String?,
        source: String?,
        parentId: String?,
        updateDb: Boolean,
    ): Boolean {
        val note = getNote(noteId, false) ?: return false
        note.content = content
        note.tags = tags
        title?.let { note.title = it }
        source?.let { note.source = it }
        parentId?.let { note.parentId = it }
        note.editTime = Date()
        return saveNote(note, updateDb)
    }

    /** Hands the note to the note sync (SyncManager) to be pushed whole, as the transcription commit does. */
    suspend fun syncMemo(note: NoteRecord) = EventBus3.getInstance().emit(SyncEvent.NoteChanged(note))

    /** Hands each stored note of these ids, with its attachments, to the note sync; the caller checks the token. */
    suspend fun uploadAttachments(token: String, noteIds: Set<String>, force: Boolean) {
        noteIds.forEach { id -> getNote(id, true)?.let { syncMemo(it) } }
    }

    /** Hands the memo's note to the note sync after the memo changed. */
    suspend fun syncPlayback(noteId: String, memoId: String) {
        val note = getNote(noteId, true) ?: return
        if (note.memoList?.any { it.id == memoId } == true) syncMemo(note)
    }

    /** Stores the note's changed memo (its update time now) and the note, as saveNote's updateDb says. */
    suspend fun updateMemo(note: NoteRecord, memo: Memo, syncNeeded: Boolean = true) = withContext(Dispatchers.IO) {
        memo.updateTime = Date()
        memoDao.countItems(memo)
        saveNote(note, syncNeeded)
    }

    /** Stores the note's changed link (its update time now) and the note, as saveNote's updateDb says. */
    suspend fun updateNoteLink(note: NoteRecord, article: Article, updateDb: Boolean) = withContext(Dispatchers.IO) {
        article.updateTime = Date()
        linkDao.countItems(article)
        saveNote(note, updateDb)
    }

    /** Stores the note's changed like (its update time now) and the note, as saveNote's updateDb says. */
    suspend fun updateItem(note: NoteRecord, item: NoteImage, updateDb: Boolean) = withContext(Dispatchers.IO) {
        item.updateTime = Date()
        likeDao.countItems(item)
        saveNote(note, updateDb)
    }

    /** Stores the note's changed chat message (its update time now) and the note, as saveNote's updateDb says. */
    suspend fun updateChatContent(note: NoteRecord, chat: ChatMessage, updateDb: Boolean) = withContext(Dispatchers.IO) {
        chat.updateTime = Date()
        chatDao.countItems(chat)
        saveNote(note, updateDb)
    }

    /** The user's confirmation of a parsed link note: its tags as the user left them. */
    suspend fun confirmUrlListParsed(id: String, tags: List<String>) {
        val note = getNote(id, false) ?: return
        note.tags = tags
        saveNote(note)
    }

    /** Deletes the note. */
    suspend fun deleteNote(note: NoteRecord) = withContext(Dispatchers.IO) {
        noteDao.deleteById(note.id)
        changed()
    }

    /** The todo with this id, or null. */
    suspend fun getTodoById(todoId: String): TodoRecord? = withContext(Dispatchers.IO) {
        todoDao.selectTodoById(todoId)
    }

    /** Stores the todos (new or changed) and sets or clears their reminders. */
    suspend fun saveItems(todos: List<TodoRecord>) = withContext(Dispatchers.IO) {
        todoDao.syncItems(todos)
        todoReminderScheduler.scheduleTodosReminder(application, todos)
        changed()
        todoUpdates.tryEmit(todos)
    }

    /** Deletes the todos and their reminders. */
    suspend fun pushItems(todos: List<TodoRecord>) = withContext(Dispatchers.IO) {
        todoDao.deleteTodos(todos)
        todos.forEach { todoReminderScheduler.cancelTodoReminder(application, it.id) }
        changed()
    }

    /** The chat messages with these ids. */
    suspend fun loadChatMessages(chatIds: List<String>): List<ChatMessage> = withContext(Dispatchers.IO) {
        if (chatIds.isEmpty()) emptyList() else chatDao.selectListByIdsSuspend(chatIds)
    }

    // The todo screens' members (todo part).

    /** Changed todo lists (stored ones, and what the todo view models emit); the todo screens reload on it. */
    val todoUpdates = MutableSharedFlow<List<TodoRecord>>(extraBufferCapacity = 16)

    /**
     * Files the chats under the note (stored with its id, listed on it, the note stored as changed);
     * disableReminder turns off their todos' notification.
     */
    suspend fun attachChats(note: NoteRecord, chats: List<ChatMessage>, disableReminder: Boolean) = withContext(Dispatchers.IO) {
        chats.forEach {
            it.noteId = note.id
            if (disableReminder) it.todoNotification = false
        }
        chatDao.insertAll(chats)
        val ids = chats.mapTo(HashSet()) { it.id }
        note.chatList = (note.chatList.orEmpty().filter { it.id !in ids } + chats).toMutableList()
        saveNote(note)
    }

    /** Reads the note's attachments into its lists, as a full load does (the search shows its notes so). */
    suspend fun attachDetails(note: NoteRecord) = withContext(Dispatchers.IO) { loadAttachments(note) }

    /** The search's selection: the pinned, starred or archived mark of the user's notes with these ids. */
    suspend fun setNotesPinned(userId: String, ids: Set<String>, pinned: Boolean) = markNotes(userId, ids) { it.isPinned = pinned }

    suspend fun setNotesStarred(userId: String, ids: Set<String>, starred: Boolean) = markNotes(userId, ids) { it.isStarred = starred }

    suspend fun setNotesArchived(userId: String, ids: Set<String>, archived: Boolean) = markNotes(userId, ids) { it.isArchived = archived }

    private suspend fun markNotes(userId: String, ids: Set<String>, mark: (NoteRecord) -> Unit) {
        for (note in loadNotesByIds(ids.toList(), false).filter { it.uid == userId }) {
            mark(note)
            saveNote(note)
        }
    }

    // The notes list's members (NoteViewModel2).

    /** Emits once at once and again on each change, so that lists combined on it load at first too. */
    val noteChanges: Flow<Long> = updates.onStart { emit(0L) }

    /** The note the screen shows or just created. */
    val currentNote = MutableStateFlow<NoteRecord?>(null)

    /** The signed-in user's record: lists reload when the account changes. */
    val accountState = ConfigManager.getInstance(application).userFlow

    /** Set to the time whenever the lists are to be loaded again. */
    val refreshTrigger = MutableStateFlow(0L)

    /** Placeholders of notes being shared, shown on top of the lists. */
    val sharingNotes = MutableStateFlow<List<NoteRecord>>(emptyList())

    suspend fun getNotesByIds(noteIds: List<String>, loadAll: Boolean): List<NoteRecord> = loadNotesByIds(noteIds, loadAll)

    /** Stores the changed note (see saveNote). */
    suspend fun updateNote(note: NoteRecord, updateDb: Boolean = true, optimistic: Boolean = false): Boolean =
        saveNote(note, updateDb, optimistic)

    /**
     * One page of the user's notes, each flag (trashed, archived, pinned) as its filter says,
     * pinned ones first, then in the sort order; with their attachments (a tapped note opens by
     * them: NoteOpener).
     */
    suspend fun queryNotes(
        uid: String,
        trashed: NoteFilter,
        archived: NoteFilter,
        pinned: NoteFilter,
        sort: NoteSortOrder = NoteSortOrder.UPDATE_DESC,
        page: Int,
        pageSize: Int,
    ): List<NoteRecord> {
        val where = flag("is_trashed", trashed) + flag("is_archived", archived) + flag("is_pinned", pinned)
        return selectNotes(where, listOf(uid), sort, page, pageSize)
            .onEach { withContext(Dispatchers.IO) { loadAttachments(it) } }
    }

    /** One page of the timeline: the user's live notes, pinned ones only or without them. */
    suspend fun queryTimelineNotes(uid: String, pinned: NoteFilter, sort: NoteSortOrder, page: Int, pageSize: Int): List<NoteRecord> =
        queryNotes(uid, NoteFilter.EXCLUDE, NoteFilter.EXCLUDE, pinned, sort, page, pageSize)

    /** The user's notes in the folder that are not trashed. */
    suspend fun getNotesInFolder(uid: String, folderId: String): List<NoteRecord> =
        selectNotes(" AND `parent_id` = ? AND `is_trashed` = 0", listOf(uid, folderId), NoteSortOrder.UPDATE_DESC, 1, Int.MAX_VALUE)

    /** The tags of the user's live notes (and their memos), with the ids of their notes. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getTags(uid: String, withNotes: Boolean): List<TagInfo> =
        (tagDao.selectTagCounts(uid) as List<TagInfo>).onEach { if (!withNotes) it.noteIds = emptyList() }

    /** The ids of the signed-in user's live notes in no folder and with no tag. */
    suspend fun getUnfiledNoteIds(): Set<String> {
        val uid = ConfigManager.getInstance(application).uid ?: return emptySet()
        val where = " AND `is_trashed` = 0 AND `is_archived` = 0 AND (`parent_id` IS NULL OR `parent_id` = '')"
        return selectNotes(where, listOf(uid), NoteSortOrder.UPDATE_DESC, 1, Int.MAX_VALUE)
            .filter { it.tags.isNullOrEmpty() }.mapTo(LinkedHashSet()) { it.id }
    }

    suspend fun updateNotesArchived(uid: String, ids: Set<String>, archived: Boolean) = setNotesArchived(uid, ids, archived)

    suspend fun updateNotesPinned(uid: String, ids: Set<String>, pinned: Boolean) = setNotesPinned(uid, ids, pinned)

    suspend fun updateNotesTrashed(uid: String, ids: Set<String>, trashed: Boolean) =
        markNotes(uid, ids) {
            it.isTrashed = trashed
            it.trashTime = if (trashed) Date() else null
        }

    private fun flag(column: String, filter: NoteFilter) = when (filter) {
        NoteFilter.INCLUDE -> ""
        NoteFilter.EXCLUDE -> " AND `$column` = 0"
        NoteFilter.ONLY -> " AND `$column` = 1"
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun selectNotes(where: String, args: List<Any>, sort: NoteSortOrder, page: Int, pageSize: Int): List<NoteRecord> {
        val column = if (sort.isTitle()) "title" else if (sort.isCreate()) "create_time" else "update_time"
        val direction = if (sort.isDesc()) "DESC" else "ASC"
        val sql = "SELECT * FROM `note` WHERE `uid` = ? AND `type` = 'note'$where " +
            "ORDER BY `is_pinned` DESC, `$column` $direction LIMIT ? OFFSET ?"
        val offset = (page - 1).toLong() * pageSize
        val query = SimpleSQLiteQuery(sql, (args + pageSize.toLong() + offset).toTypedArray())
        return withContext(Dispatchers.IO) { noteDao.rawQueryList(query) as List<NoteRecord> }
    }
}
