/*
 * Maps DocumentItem to the document table by hand on Room's driver API. One list of column names
 * builds the insert, update and select SQL and fixes the bind and read order, so bindDocument's
 * indexes and readDocuments' constructor arguments must follow it. Writes run through
 * performSuspending as write transactions; reads run read-only without a transaction.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** The document DAO on Room's driver API: a note's documents in the `document` table. */
class DocumentDaoImpl(val database: RoomDatabase) : AbstractDocumentDao() {
    /**
     * Column order is the bind order: name i binds at index i+1, so the 18 names take placeholders
     * 1 to 18.
     */
    private val names = listOf(
        "id", "note_id", "uid", "name", "type", "title", "author", "summary", "content", "size", "path", "hash",
        "file_version", "metadata", "remark", "create_time", "update_time", "version",
    )
    private val columns = names.joinToString(",") { "`$it`" }

    private val insertAdapter = object : EntityInsertAdapter<DocumentItem>() {
        // OR REPLACE replaces a row that conflicts with a unique constraint rather than failing.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `document` ($columns) VALUES (${names.joinToString(",") { "?" }})"

        override fun bind(statement: SQLiteStatement, entity: DocumentItem) = bindDocument(statement, entity)
    }

    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<DocumentItem>() {
        // OR ABORT makes a conflict fail the statement; the WHERE id takes the 19th placeholder,
        // after the 18 SET values.
        override fun createQuery(): String = "UPDATE OR ABORT `document` SET ${names.joinToString(",") { "`$it` = ?" }} WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: DocumentItem) {
            bindDocument(statement, entity)
            // names.size + 1, that is 19, is the WHERE id placeholder; the SET clause already
            // bound id at 1.
            statement.bindText(names.size + 1, entity.id)
        }
    }

    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<DocumentItem>() {
        override fun createQuery(): String = "DELETE FROM `document` WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: DocumentItem) = statement.bindText(1, entity.id)
    }

    /**
     * Deletes each given document by id and returns the total of rows removed.
     */
    override suspend fun queryItems(items: List<DocumentItem>): Int =
        performSuspending(database, false, true) { deleteAdapter.handleMultiple(it, items) }

    /**
     * Inserts or replaces each document and returns the row ids in the list's order.
     */
    override suspend fun syncItems(items: List<DocumentItem>): List<Long> =
        performSuspending(database, false, true) { insertAdapter.insertAndReturnIdsList(it, items) }

    /**
     * Updates each document by id; a document with no matching row adds nothing to the returned
     * total.
     */
    override suspend fun fetchItems(items: List<DocumentItem>): Int =
        performSuspending(database, false, true) { updateAdapter.handleMultiple(it, items) }

    /**
     * Updates one document by id and returns the count of changed rows, 1 or 0.
     */
    override suspend fun countItems(item: DocumentItem): Int =
        performSuspending(database, false, true) { updateAdapter.handle(it, item) }

    /**
     * The item must be a DocumentItem or the cast throws; the result is 1 whatever the insert did.
     */
    override suspend fun updateItem(item: AttachmentRef): Int =
        performSuspending(database, false, true) { insertAdapter.insert(it, item as DocumentItem); 1 }

    /** The documents of the note cursor, oldest first, at most limit of them. */
    override suspend fun fetchDocumentPage(cursor: String?, limit: Int): Any? =
        performSuspending(database, true, false) {
            // limit is written into the SQL text rather than bound; the cursor is bound as the
            // note_id.
            readDocuments(it, "SELECT * FROM `document` WHERE `note_id` = ? ORDER BY `create_time` LIMIT $limit", listOf(cursor ?: ""))
        }

    /**
     * Builds one placeholder per id, so three ids give IN (?,?,?); the ids bind in list order.
     */
    override suspend fun selectDocumentsByIds(documentIds: List<String>): List<DocumentItem> {
        val sql = StringBuilder("SELECT * FROM `document` WHERE `id` in (")
        appendPlaceholders(sql, documentIds.size)
        sql.append(")")
        return performSuspending(database, true, false) { readDocuments(it, sql.toString(), documentIds) }
    }

    override suspend fun fetchDocumentById(documentId: String): DocumentItem? =
        performSuspending(database, true, false) {
            readDocuments(it, "SELECT * FROM `document` WHERE `id` = ?", listOf(documentId)).firstOrNull()
        }

    private fun bindDocument(statement: SQLiteStatement, document: DocumentItem) {
        // Nullable fields bind SQL NULL; id, uid, fileVersion and version are non-null and bind
        // directly.
        fun text(index: Int, value: String?) = if (value == null) statement.bindNull(index) else statement.bindText(index, value)
        fun long(index: Int, value: Long?) = if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
        statement.bindText(1, document.id)
        text(2, document.noteId)
        statement.bindText(3, document.uid)
        text(4, document.name)
        text(5, document.type)
        text(6, document.title)
        text(7, document.author)
        text(8, document.summary)
        text(9, document.content)
        long(10, document.size)
        text(11, document.path)
        text(12, document.hash)
        statement.bindLong(13, document.fileVersion.toLong())
        text(14, document.metadata)
        text(15, document.remark)
        // Dates are stored as the numbers Converters.toTimestamp returns, or as NULL.
        long(16, Converters.toTimestamp(document.createTime))
        long(17, Converters.toTimestamp(document.updateTime))
        statement.bindLong(18, document.version.toLong())
    }

    private fun readDocuments(connection: SQLiteConnection, sql: String, args: List<String>): List<DocumentItem> =
        connection.prepare(sql).use { statement ->
            args.forEachIndexed { index, arg -> statement.bindText(index + 1, arg) }
            // Column indexes are looked up by name once per query, so the order of SELECT * does
            // not matter; a missing column throws.
            val c = names.map { getColumnIndexOrThrow(statement, it) }
            fun text(i: Int) = if (statement.isNull(c[i])) null else statement.getText(c[i])
            fun long(i: Int) = if (statement.isNull(c[i])) null else statement.getLong(c[i])
            val documents = ArrayList<DocumentItem>()
            while (statement.step()) {
                documents += DocumentItem(
                    statement.getText(c[0]), text(1), statement.getText(c[2]), text(3), text(4), text(5), text(6),
                    text(7), text(8), long(9), text(10), text(11), statement.getLong(c[12]).toInt(), text(13), text(14),
                    Converters.toDate(long(15)), Converters.toDate(long(16)), statement.getLong(c[17]).toInt(),
                )
            }
            documents
        }
}
