package unnamed

import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * The note search's store (the first commit lacks it; written from SearchViewModel's calls, its
 * queries from the search fragment's rendering of the same search): the user's notes whose title,
 * text or tags, whose memos' text or tags, whose chats or whose images' recognized text hold every
 * word of the query, or that carry a tag; and the user's topics, of which folders are type 1. A
 * folder filter keeps the notes under it.
 */
class TopicRepository(private val notes: NoteRepository2) {

    suspend fun getTopics(): List<TopicRecord> {
        val uid = ConfigManager.getInstance(notes.application).uid ?: return emptyList()
        return notes.tagDao.selectByPrefix(uid)
    }

    suspend fun saveTopics(topics: List<TopicRecord>, updateDb: Boolean, notify: Boolean) {
        notes.tagDao.syncItems(topics)
    }

    suspend fun search(userId: String, text: String, folderFilter: NoteFolderFilter): List<NoteRecord> {
        val words = text.split(" ").filter { it.isNotBlank() }
        if (words.isEmpty()) return emptyList()
        val ids = matchingIds("note", "id", listOf("title", "content", "tags"), userId, words) +
            matchingIds("memo", "note_id", listOf("content", "text", "tags"), userId, words) +
            matchingIds("chat", "note_id", listOf("content"), userId, words) +
            matchingIds("image", "note_id", listOf("ocr"), userId, words)
        if (ids.isEmpty()) return emptyList()
        val ordered = ids.distinct()
        val found = userNotes(userId, folderFilter, "", emptyList()).associateBy { it.id }
        return ordered.mapNotNull { found[it] }
    }

    suspend fun searchByTag(userId: String, tag: String, folderFilter: NoteFolderFilter): List<NoteRecord> =
        userNotes(userId, folderFilter, "", emptyList()).filter { note -> note.tags.orEmpty().any { it.equals(tag, true) } }

    /** Reads each note's attachments into it before the search shows it. */
    suspend fun preload(list: List<NoteRecord>) {
        list.forEach { notes.attachDetails(it) }
    }

    /** The ids (in column idColumn) of the user's rows of the table where a column holds every word. */
    private suspend fun matchingIds(table: String, idColumn: String, columns: List<String>, userId: String, words: List<String>): List<String> {
        val clause = columns.joinToString(" OR ") { column -> "(" + words.joinToString(" AND ") { "`$column` LIKE ?" } + ")" }
        val args = columns.flatMap { words.map { word -> "%$word%" } }
        val sql = "SELECT `$idColumn` FROM `$table` WHERE `uid` = ? AND `$idColumn` IS NOT NULL AND ($clause)"
        @Suppress("UNCHECKED_CAST")
        return notes.noteDao.rawQueryIds(SimpleSQLiteQuery(sql, (listOf(userId) + args).toTypedArray())) as List<String>
    }

    /** The user's notes (not trashed, not archived) under the folder filter, with a further clause. */
    private suspend fun userNotes(userId: String, folderFilter: NoteFolderFilter, clause: String, args: List<String>): List<NoteRecord> {
        val folderClause = folderFilter.toWhereClause.first
        val folderArgs = folderFilter.toWhereClause.second
        val sql = "SELECT * FROM `note` WHERE `uid` = ? AND `type` = 'note' AND `is_archived` = 0 AND `is_trashed` = 0 $clause $folderClause"
        @Suppress("UNCHECKED_CAST")
        return notes.noteDao.rawQueryList(SimpleSQLiteQuery(sql, (listOf(userId) + args + folderArgs).toTypedArray())) as List<NoteRecord>
    }
}
