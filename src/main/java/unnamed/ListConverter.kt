/*
 * Implements the like DAO on Room's connection API. Three statement adapters share one column list
 * and bindLike, and readLikes maps rows back into NoteImage objects in that same order. Each write
 * runs through performSuspending as a non-read-only call in a transaction, and each read as a
 * read-only call without one. Inserts replace rows with the same id, so they also serve as
 * upserts.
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

/**
 * The like DAO on Room's driver API (the name NoteLikeLoader gives it): a note's liked messages in
 * the `like` table, their todos stored as a JSON list.
 */
class ListConverter(val database: RoomDatabase) : LikeDao() {
    val converters = Converters()

    /**
     * Order matters: bindLike binds these at indexes 1 to 25, readLikes reads them as positions 0
     * to 24, and the update binds its id at 26. A new column needs changes in all of them, plus
     * another placeholder in the insert.
     */
    private val columns = "`id`,`uid`,`version`,`note_id`,`chat_id`,`session_id`,`type`,`sender`,`card`,`card_type`,`content`,`prompt`,`prompt_id`,`file_name`,`file_path`,`file_size`,`file_hash`,`file_version`,`duration`,`state`,`todos`,`todo_notification`,`create_time`,`update_time`,`attachment`"

    private val insertAdapter = object : EntityInsertAdapter<NoteImage>() {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `like` ($columns) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: NoteImage) = bindLike(statement, entity)
    }

    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<NoteImage>() {
        // Yields "`id` = ?,`uid` = ?,..." with 25 assignments, so the WHERE id is the 26th
        // parameter; ABORT stops the statement on a constraint conflict.
        override fun createQuery(): String =
            "UPDATE OR ABORT `like` SET " + columns.split(",").joinToString(",") { "$it = ?" } + " WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: NoteImage) {
            bindLike(statement, entity)
            statement.bindText(26, entity.id)
        }
    }

    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<NoteImage>() {
        override fun createQuery(): String = "DELETE FROM `like` WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: NoteImage) = statement.bindText(1, entity.id)
    }

    /**
     * Deletes by id and returns how many rows went; ids not in the table count zero.
     */
    override suspend fun queryItems(items: List<NoteImage>): Int =
        performSuspending(database, false, true) { deleteAdapter.handleMultiple(it, items) }

    /**
     * Returns one row id per item, in list order.
     */
    override suspend fun syncItems(items: List<NoteImage>): List<Long> =
        performSuspending(database, false, true) { insertAdapter.insertAndReturnIdsList(it, items) }

    override suspend fun fetchItems(items: List<NoteImage>): Int =
        performSuspending(database, false, true) { updateAdapter.handleMultiple(it, items) }

    override suspend fun countItems(item: NoteImage): Int =
        performSuspending(database, false, true) { updateAdapter.handle(it, item) }

    /**
     * Only NoteImage is accepted, since the cast fails for any other type; the result is 1 whether
     * the row was new or replaced.
     */
    override suspend fun updateItem(item: AttachmentRef): Int =
        performSuspending(database, false, true) { insertAdapter.insert(it, item as NoteImage); 1 }

    override suspend fun findAllByNoteId(noteId: String): List<NoteImage> =
        performSuspending(database, true, false) { readLikes(it, "SELECT * FROM `like` WHERE `note_id` = ?", listOf(noteId)) }

    /**
     * Matches the row's `id` column, not `note_id`; null when no row has it.
     */
    override suspend fun findById(noteId: String): NoteImage? =
        performSuspending(database, true, false) {
            readLikes(it, "SELECT * FROM `like` WHERE `id` = ?", listOf(noteId)).firstOrNull()
        }

    override suspend fun findAllByIds(noteIds: List<String>): List<NoteImage> {
        val sql = StringBuilder("SELECT * FROM `like` WHERE `id` in (")
        // Writes one comma-separated placeholder per id, so three ids give "in (?,?,?)", bound in
        // list order by readLikes.
        appendPlaceholders(sql, noteIds.size)
        sql.append(")")
        return performSuspending(database, true, false) { readLikes(it, sql.toString(), noteIds) }
    }

    /** Raises a like's file version to index (only upwards), as its file is synced. */
    override suspend fun findByIdAndIndex(noteId: String, index: Int) {
        performSuspending(database, false, true, UpdateLikeFileVersion(index, noteId))
    }

    override suspend fun upsertAll(noteImages: List<NoteImage>) {
        performSuspending(database, false, true) { insertAdapter.insert(it, noteImages) }
    }

    private fun bindLike(statement: SQLiteStatement, like: NoteImage) {
        // Kotlin nulls become SQL NULL; readLikes turns NULL back into null for the same columns.
        fun text(index: Int, value: String?) = if (value == null) statement.bindNull(index) else statement.bindText(index, value)
        fun long(index: Int, value: Long?) = if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
        statement.bindText(1, like.messageId)
        statement.bindText(2, like.userId)
        // The Int version is stored as a long and narrowed back with toInt on read; fileVersion
        // below works the same way.
        statement.bindLong(3, like.version.toLong())
        text(4, like.noteId)
        statement.bindText(5, like.chatId)
        statement.bindText(6, like.sessionId)
        statement.bindText(7, like.type)
        statement.bindText(8, like.sender)
        text(9, like.card)
        statement.bindText(10, like.cardType)
        statement.bindText(11, like.content)
        text(12, like.prompt)
        text(13, like.promptId)
        text(14, like.fileName)
        text(15, like.filePath)
        long(16, like.fileSize)
        text(17, like.fileHash)
        statement.bindLong(18, like.fileVersion.toLong())
        if (like.duration == null) statement.bindNull(19) else statement.bindDouble(19, like.duration!!)
        long(20, like.state?.toLong())
        text(21, like.todos?.let { converters.encodeTags(it) })
        // Stored as 1 or 0; read back as true for any nonzero value.
        statement.bindLong(22, if (like.todoNotification) 1L else 0L)
        long(23, Converters.toTimestamp(like.createTime))
        long(24, Converters.toTimestamp(like.updateTime))
        text(25, like.attachment)
    }

    private fun readLikes(connection: SQLiteConnection, sql: String, args: List<String>): List<NoteImage> =
        connection.prepare(sql).use { statement ->
            args.forEachIndexed { index, arg -> statement.bindText(index + 1, arg) }
            // Indexes are found by name with backticks trimmed, so the column order of SELECT *
            // doesn't matter. c[i] is the column bound at i + 1 when writing, and a missing column
            // throws.
            val c = columns.split(",").map { getColumnIndexOrThrow(statement, it.trim('`')) }
            fun text(i: Int) = if (statement.isNull(c[i])) null else statement.getText(c[i])
            fun long(i: Int) = if (statement.isNull(c[i])) null else statement.getLong(c[i])
            val likes = ArrayList<NoteImage>()
            while (statement.step()) {
                // Arguments follow the column order, except the null before text(24), which fills
                // a NoteImage parameter that has no column here, so every loaded like has it null.
                likes += NoteImage(
                    statement.getText(c[0]), statement.getText(c[1]), statement.getLong(c[2]).toInt(), text(3),
                    statement.getText(c[4]), statement.getText(c[5]), statement.getText(c[6]), statement.getText(c[7]),
                    text(8), statement.getText(c[9]), statement.getText(c[10]), text(11), text(12), text(13), text(14),
                    long(15), text(16), statement.getLong(c[17]).toInt(),
                    if (statement.isNull(c[18])) null else statement.getDouble(c[18]), long(19)?.toInt(),
                    text(20)?.let { converters.decodeTags(it) }, statement.getLong(c[21]) != 0L,
                    Converters.toDate(long(22)), Converters.toDate(long(23)), null, text(24),
                )
            }
            // Empty when no row matches.
            likes
        }
}
