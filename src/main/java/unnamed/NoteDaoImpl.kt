/*
 * Reads and writes notes in the `note` table, plus image rows in the `image` table, through Room's
 * connection-level API. Every write runs in performSuspending as a read-write transaction, and
 * every read runs as a read-only call with no transaction. Each full-row write goes through
 * bindNote, which binds a note's 35 fields in the order of `names`. Each full-row read goes
 * through readRows, which looks up those same names and rebuilds a NoteRecord. Raw
 * SimpleSQLiteQuery calls share `raw`, which binds the query's arguments onto the prepared
 * statement and then passes it to a reader lambda.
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
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram

/**
 * The note DAO on Room's driver API (the name its queries NoteListQuery and NoteDateRangeQuery
 * give it): notes in the `note` table, their id and tag lists stored as JSON arrays; raw queries
 * run with their bound arguments.
 */
class NoteDaoImpl(val database: RoomDatabase) : NoteDaoBase() {
    /**
     * Encodes and decodes the list-valued columns. Dates go through the static Converters helpers
     * instead.
     */
    val converters = Converters()

    /**
     * The column order here is the bind order: entry n is placeholder n+1 in the insert and update
     * statements and in bindNote. readRows uses the same positions, so c[7] is `summary`, which
     * bindNote binds at 8. Adding or moving a column means changing all three places together.
     */
    private val names = listOf(
        "id", "uid", "version", "type", "state", "title", "content", "summary", "tokens", "chat_count", "events",
        "images", "audios", "memos", "tags", "ai_tags", "color", "source", "source_device", "location", "weather",
        "is_archived", "is_pinned", "is_trashed", "is_starred", "draft_chat_id", "trash_time", "edit_time",
        "create_time", "update_time", "meta_data", "parent_id", "links", "documents", "publish_url",
    )
    /**
     * Backticked and comma-joined, e.g. "`id`,`uid`,`version`,...". Only the insert statement uses
     * it.
     */
    private val columns = names.joinToString(",") { "`$it`" }

    private val insertAdapter = object : EntityInsertAdapter<NoteRecord>() {
        // Builds 35 "?" placeholders, one per name. Because of OR REPLACE, a row that conflicts on
        // a unique key is replaced instead of failing the insert.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `note` ($columns) VALUES (${names.joinToString(",") { "?" }})"

        override fun bind(statement: SQLiteStatement, entity: NoteRecord) = bindNote(statement, entity)
    }

    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<NoteRecord>() {
        // Sets all 35 columns from the note and matches the row by id. OR ABORT rolls back this
        // statement on a constraint conflict.
        override fun createQuery(): String = "UPDATE OR ABORT `note` SET ${names.joinToString(",") { "`$it` = ?" }} WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: NoteRecord) {
            bindNote(statement, entity)
            // The 35 SET placeholders come first, so the WHERE id sits at 35 + 1 = 36.
            statement.bindText(names.size + 1, entity.id)
        }
    }

    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<NoteRecord>() {
        override fun createQuery(): String = "DELETE FROM `note` WHERE `id` = ?"

        // Only the id is bound, so the rest of the note plays no part in the delete.
        override fun bind(statement: SQLiteStatement, entity: NoteRecord) = statement.bindText(1, entity.id)
    }

    /**
     * Deletes each given note by id and returns the total number of rows removed, all in one
     * transaction.
     */
    override suspend fun queryItems(items: List<NoteRecord>): Int =
        performSuspending(database, false, true) { deleteAdapter.handleMultiple(it, items) }

    /**
     * Inserts or replaces each note and returns the SQLite row id of each insert, in the order of
     * the input list.
     */
    override suspend fun syncItems(items: List<NoteRecord>): List<Long> =
        performSuspending(database, false, true) { insertAdapter.insertAndReturnIdsList(it, items) }

    /**
     * Updates each note by id and returns how many rows changed. A note whose id has no row adds 0
     * to the count.
     */
    override suspend fun fetchItems(items: List<NoteRecord>): Int =
        performSuspending(database, false, true) { updateAdapter.handleMultiple(it, items) }

    /**
     * Updates one note by id and returns 1 if its row exists, otherwise 0.
     */
    override suspend fun countItems(item: NoteRecord): Int =
        performSuspending(database, false, true) { updateAdapter.handle(it, item) }

    /**
     * The cast throws for any AttachmentRef that isn't a NoteRecord. After a successful insert or
     * replace, the result is always 1.
     */
    override suspend fun updateItem(item: AttachmentRef): Int =
        performSuspending(database, false, true) { insertAdapter.insert(it, item as NoteRecord); 1 }

    /**
     * The arguments are listed content first and id second, matching the placeholder order. The
     * result is the changed-row count from write.
     */
    override suspend fun updateContent(id: String, content: String): Any? =
        write("UPDATE `note` SET `content` = ? WHERE `id` = ?", listOf(content, id))

    /**
     * Delegates to rawQueryList, so the query must return every column in `names`.
     */
    override suspend fun rawQuery(query: SimpleSQLiteQuery): Any? = rawQueryList(query)

    override suspend fun deleteById(id: String): Any? = write("DELETE FROM `note` WHERE `id` = ?", listOf(id))

    /**
     * Returns the first matching row, or null when no note has that id.
     */
    override suspend fun selectByIdSuspend(id: String): NoteRecord? =
        performSuspending(database, true, false) { readNotes(it, "SELECT * FROM `note` WHERE `id` = ?", listOf(id)).firstOrNull() }

    override suspend fun updateTitle(id: String, title: String): Any? =
        write("UPDATE `note` SET `title` = ? WHERE `id` = ?", listOf(title, id))

    @Suppress("UNCHECKED_CAST")
    override suspend fun insertAll(items: List<*>): Any? =
        performSuspending(database, false, true) { insertAdapter.insert(it, items as List<NoteRecord>) }

    @Suppress("UNCHECKED_CAST")
    override suspend fun updateAll(items: List<*>): Any? =
        performSuspending(database, false, true) { updateAdapter.handleMultiple(it, items as List<NoteRecord>) }

    override suspend fun selectListByParentId(parentId: String): List<NoteRecord> =
        performSuspending(database, true, false) {
            readNotes(it, "SELECT * FROM `note` WHERE `parent_id` = ? AND `is_trashed` = 0 ORDER BY `update_time` DESC", listOf(parentId))
        }

    override suspend fun loadListByIds(ids: List<String>): List<NoteRecord> {
        // For three ids, the SQL becomes "SELECT * FROM `note` WHERE `id` in (?,?,?)". The ids are
        // then bound as text at positions 1 to 3.
        val sql = StringBuilder("SELECT * FROM `note` WHERE `id` in (")
        appendPlaceholders(sql, ids.size)
        sql.append(")")
        return performSuspending(database, true, false) { readNotes(it, sql.toString(), ids) }
    }

    /**
     * readRows looks up each column by name and throws if one is missing. A raw query passed here
     * must therefore select all 35 note columns; their order doesn't matter.
     */
    override suspend fun rawQueryList(query: SimpleSQLiteQuery): Any? =
        performSuspending(database, true, false) { connection -> raw(connection, query) { readRows(it) } }

    /** The note that holds the draft chat key, if any. */
    override suspend fun selectByKey(key: String): Any? =
        performSuspending(database, true, false) { readNotes(it, "SELECT * FROM `note` WHERE `draft_chat_id` = ?", listOf(key)).firstOrNull() }

    /**
     * Returns the first column of the first row as an Int, or 0 when the query returns no row.
     */
    override suspend fun rawQueryCount(query: SimpleSQLiteQuery): Any? =
        performSuspending(database, true, false) { connection -> raw(connection, query) { if (it.step()) it.getLong(0).toInt() else 0 } }

    override suspend fun rawQueryIds(query: SimpleSQLiteQuery): Any? =
        performSuspending(database, true, false) { connection ->
            raw(connection, query) { statement ->
                val ids = ArrayList<String>()
                // Reads only column 0 of each row as text. The query should put the id first.
                while (statement.step()) ids += statement.getText(0)
                ids
            }
        }

    override suspend fun rawQueryFirst(query: SimpleSQLiteQuery): Any? =
        performSuspending(database, true, false) { connection -> raw(connection, query) { readRows(it).firstOrNull() } }

    /** A user's notes created from start to end (epoch milliseconds), newest first. */
    override suspend fun selectInRange(id: String, start: Long, end: Long): Any? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM `note` WHERE `uid` = ? AND `create_time` >= ? AND `create_time` <= ? AND `is_trashed` = 0 ORDER BY `create_time` DESC").use {
                it.bindText(1, id)
                it.bindLong(2, start)
                it.bindLong(3, end)
                readRows(it)
            }
        }

    /**
     * True if the query returns at least one row. The row's contents are never read.
     */
    override suspend fun rawQueryExists(query: SimpleSQLiteQuery): Any? =
        performSuspending(database, true, false) { connection -> raw(connection, query) { it.step() } }

    /** The id and version of each of a user's notes (what the note sync compares with the server's). */
    override suspend fun getNoteVersions(uid: String): List<NoteVersion> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT `id`, `version` FROM `note` WHERE `uid` = ?").use { statement ->
                statement.bindText(1, uid)
                val versions = ArrayList<NoteVersion>()
                // Version is stored as an integer column and narrowed to Int here, the same way
                // readRows narrows it.
                while (statement.step()) versions += NoteVersion(statement.getText(0), statement.getLong(1).toInt())
                versions
            }
        }

    /** A note's images as items of its attachment list, oldest first. */
    override suspend fun selectItems(id: String): List<NoteItem> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT `id`, `path`, `remark`, `create_time`, `source`, `url` FROM `image` WHERE `note_id` = ? ORDER BY `create_time`").use { statement ->
                statement.bindText(1, id)
                val items = ArrayList<NoteItem>()
                while (statement.step()) {
                    // Columns are read by position 0 to 5, following this SELECT list. A null path
                    // becomes an empty Uri, a null remark becomes "", and a null create_time
                    // becomes the current time. Source is read without a null check.
                    items += NoteItem.ImageItem(
                        id = statement.getText(0),
                        uri = android.net.Uri.parse(if (statement.isNull(1)) "" else statement.getText(1)),
                        remark = if (statement.isNull(2)) "" else statement.getText(2),
                        createDate = Converters.toDate(if (statement.isNull(3)) null else statement.getLong(3)) ?: java.util.Date(),
                        source = statement.getText(4),
                        remoteUrl = if (statement.isNull(5)) null else statement.getText(5),
                    )
                }
                items
            }
        }

    /** One page of a user's notes that are not trashed, newest first. */
    override suspend fun selectPage(id: String, offset: Int, limit: Int): Any? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM `note` WHERE `uid` = ? AND `is_trashed` = 0 ORDER BY `update_time` DESC LIMIT ? OFFSET ?").use {
                it.bindText(1, id)
                // LIMIT is bound at 2 and OFFSET at 3, matching the placeholder order. With offset
                // 40 and limit 20, the result holds rows 41 to 60 of the newest-first order.
                it.bindLong(2, limit.toLong())
                it.bindLong(3, offset.toLong())
                readRows(it)
            }
        }

    /**
     * Binds every argument as text at positions 1, 2, and so on, and steps the statement once.
     */
    private suspend fun write(sql: String, args: List<String>): Int =
        performSuspending(database, false, true) { connection ->
            connection.prepare(sql).use { statement ->
                args.forEachIndexed { index, arg -> statement.bindText(index + 1, arg) }
                statement.step()
            }
            // Returns the number of rows changed by the statement just run, e.g. 1 when an update
            // or delete matches one id and 0 when none does.
            androidx.room.util.getTotalChangedRows(connection)
        }

    /** Runs a raw query with its arguments bound, as Room binds a SupportSQLiteQuery. */
    private fun <R> raw(connection: SQLiteConnection, query: SimpleSQLiteQuery, read: (SQLiteStatement) -> R): R =
        connection.prepare(query.sql).use { statement ->
            query.bindTo(object : SupportSQLiteProgram {
                override fun bindNull(index: Int) = statement.bindNull(index)
                override fun bindLong(index: Int, value: Long) = statement.bindLong(index, value)
                override fun bindDouble(index: Int, value: Double) = statement.bindDouble(index, value)
                override fun bindString(index: Int, value: String) = statement.bindText(index, value)
                override fun bindBlob(index: Int, value: ByteArray) = statement.bindBlob(index, value)
                override fun clearBindings() = statement.clearBindings()
                // Does nothing, because the surrounding `use` already closes the real statement
                // after the read.
                override fun close() {}
            })
            // The reader gets the statement before any step has run, so each reader starts
            // stepping from the first row.
            read(statement)
        }

    /**
     * Binds nullable fields as SQL NULL when absent and non-null fields directly. The positions
     * must follow `names`, since the insert and update statements list columns in that order.
     */
    private fun bindNote(statement: SQLiteStatement, note: NoteRecord) {
        fun text(index: Int, value: String?) = if (value == null) statement.bindNull(index) else statement.bindText(index, value)
        fun long(index: Int, value: Long?) = if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
        fun list(index: Int, value: List<String>?) = text(index, value?.let { converters.encodeTags(it) })
        // Booleans are stored as 1 or 0. readRows reads any non-zero value back as true.
        fun flag(index: Int, value: Boolean) = statement.bindLong(index, if (value) 1L else 0L)
        statement.bindText(1, note.id)
        statement.bindText(2, note.uid)
        statement.bindLong(3, note.version.toLong())
        statement.bindText(4, note.type)
        statement.bindLong(5, note.state.toLong())
        statement.bindText(6, note.title)
        statement.bindText(7, note.content)
        text(8, note.summary)
        statement.bindLong(9, note.tokens.toLong())
        statement.bindLong(10, note.chatCount.toLong())
        list(11, note.events)
        list(12, note.images)
        list(13, note.audios)
        list(14, note.memos)
        list(15, note.tags)
        list(16, note.aiTags)
        text(17, note.color)
        statement.bindText(18, note.source)
        text(19, note.sourceDevice)
        text(20, note.location)
        text(21, note.weather)
        flag(22, note.isArchived)
        flag(23, note.isPinned)
        flag(24, note.isTrashed)
        flag(25, note.isStarred)
        text(26, note.draftChatId)
        // Each Date goes through Converters.toTimestamp. A null from it is bound as NULL, and
        // readRows turns that back into a null Date.
        long(27, Converters.toTimestamp(note.trashTime))
        long(28, Converters.toTimestamp(note.editTime))
        long(29, Converters.toTimestamp(note.createTime))
        long(30, Converters.toTimestamp(note.updateTime))
        text(31, note.metaData)
        text(32, note.parentId)
        list(33, note.links)
        list(34, note.documents)
        text(35, note.publishUrl)
    }

    private fun readNotes(connection: SQLiteConnection, sql: String, args: List<String>): List<NoteRecord> =
        connection.prepare(sql).use { statement ->
            args.forEachIndexed { index, arg -> statement.bindText(index + 1, arg) }
            readRows(statement)
        }

    private fun readRows(statement: SQLiteStatement): List<NoteRecord> {
        // Looks up each column's index once, by name, before stepping. The result set may
        // therefore list the columns in any order, but a missing column throws right here.
        val c = names.map { getColumnIndexOrThrow(statement, it) }
        fun text(i: Int) = if (statement.isNull(c[i])) null else statement.getText(c[i])
        fun long(i: Int) = if (statement.isNull(c[i])) null else statement.getLong(c[i])
        fun list(i: Int) = text(i)?.let { converters.decodeTags(it) }
        fun flag(i: Int) = statement.getLong(c[i]) != 0L
        val notes = ArrayList<NoteRecord>()
        while (statement.step()) {
            // id, uid, type, title, content and source are read without null checks, unlike the
            // nullable fields that go through text, long and list.
            notes += NoteRecord(
                id = statement.getText(c[0]), uid = statement.getText(c[1]), version = statement.getLong(c[2]).toInt(),
                type = statement.getText(c[3]), state = statement.getLong(c[4]).toInt(), title = statement.getText(c[5]),
                content = statement.getText(c[6]), summary = text(7), tokens = statement.getLong(c[8]).toInt(),
                chatCount = statement.getLong(c[9]).toInt(), events = list(10), images = list(11), audios = list(12),
                memos = list(13), tags = list(14), aiTags = list(15), color = text(16), source = statement.getText(c[17]),
                sourceDevice = text(18), location = text(19), weather = text(20), isArchived = flag(21),
                isPinned = flag(22), isTrashed = flag(23), isStarred = flag(24), draftChatId = text(25),
                trashTime = Converters.toDate(long(26)), editTime = Converters.toDate(long(27)),
                createTime = Converters.toDate(long(28)), updateTime = Converters.toDate(long(29)), metaData = text(30),
                parentId = text(31), links = list(32), documents = list(33), publishUrl = text(34),
            )
        }
        return notes
    }
}
