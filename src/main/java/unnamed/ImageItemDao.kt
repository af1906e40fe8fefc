/*
 * Implements the image DAO on Room's connection API. Writes go through three entity adapters whose
 * SQL lists the 21 image columns in one order, and bindImage follows that order. Reads prepare a
 * statement, bind every argument as text and map rows back in readImages. Every call runs in
 * performSuspending, the writes as a transaction and the reads as read-only. The IN queries build
 * their placeholder lists from the argument count at call time.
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
 * The image DAO on Room's driver API (the name NoteImageQuery gives it): writes through Room's
 * adapters, reads through prepared statements with their values bound.
 */
class ImageItemDao(val database: RoomDatabase) : FileVersion() {
    val converters = Converters()

    /**
     * INSERT OR REPLACE: a row clashing on a key is replaced, so inserting an existing image
     * overwrites it.
     */
    private val insertAdapter = object : EntityInsertAdapter<ImageItem>() {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `image` (`id`,`uid`,`version`,`note_id`,`name`,`width`,`height`,`size`,`ocr`,`path`,`hash`,`file_version`,`source`,`data`,`is_compressed`,`create_time`,`update_time`,`url`,`text`,`summary`,`remark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ImageItem) = bindImage(statement, entity)
    }

    /**
     * UPDATE OR ABORT: a constraint violation aborts the statement; an id with no row changes
     * nothing.
     */
    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<ImageItem>() {
        override fun createQuery(): String = "UPDATE OR ABORT `image` SET `id` = ?,`uid` = ?,`version` = ?,`note_id` = ?,`name` = ?,`width` = ?,`height` = ?,`size` = ?,`ocr` = ?,`path` = ?,`hash` = ?,`file_version` = ?,`source` = ?,`data` = ?,`is_compressed` = ?,`create_time` = ?,`update_time` = ?,`url` = ?,`text` = ?,`summary` = ?,`remark` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: ImageItem) {
            bindImage(statement, entity)
            // The WHERE id comes after the 21 SET values bound by bindImage.
            statement.bindText(22, entity.id)
        }
    }

    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<ImageItem>() {
        override fun createQuery(): String = "DELETE FROM `image` WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: ImageItem) = statement.bindText(1, entity.id)
    }

    /**
     * Deletes each given row by id and returns the total number of rows deleted.
     */
    override suspend fun queryItems(items: List<ImageItem>): Int =
        performSuspending(database, false, true) { deleteAdapter.handleMultiple(it, items) }

    /**
     * Inserts or replaces each row and returns their row ids in input order.
     */
    override suspend fun syncItems(items: List<ImageItem>): List<Long> =
        performSuspending(database, false, true) { insertAdapter.insertAndReturnIdsList(it, items) }

    /**
     * Updates each row by id and returns how many rows changed.
     */
    override suspend fun fetchItems(items: List<ImageItem>): Int =
        performSuspending(database, false, true) { updateAdapter.handleMultiple(it, items) }

    /**
     * Updates one row by id and returns 1 if it matched, else 0.
     */
    override suspend fun countItems(item: ImageItem): Int =
        performSuspending(database, false, true) { updateAdapter.handle(it, item) }

    /**
     * Casts to ImageItem, so any other AttachmentRef throws ClassCastException; the count returned
     * is fixed at 1.
     */
    override suspend fun updateItem(item: AttachmentRef): Int =
        performSuspending(database, false, true) { insertAdapter.insert(it, item as ImageItem); 1 }

    override suspend fun insertAll(items: List<ImageItem>) {
        performSuspending(database, false, true) { insertAdapter.insert(it, items) }
    }

    override suspend fun deleteAll(items: List<ImageItem>) {
        performSuspending(database, false, true) { deleteAdapter.handleMultiple(it, items) }
    }

    override suspend fun deleteByIds(ids: List<String>) {
        // For ids [a, b] this builds "in (?,?)" with a bound at 1 and b at 2; an empty list gives
        // "in ()", which matches no row.
        val sql = StringBuilder("DELETE FROM `image` WHERE `id` in (")
        appendPlaceholders(sql, ids.size)
        sql.append(")")
        performSuspending(database, false, true) { connection ->
            connection.prepare(sql.toString()).use { statement ->
                ids.forEachIndexed { index, id -> statement.bindText(index + 1, id) }
                // A single step runs the DELETE, which yields no rows.
                statement.step()
            }
        }
    }

    override suspend fun queryOneById(id: String): ImageItem? =
        performSuspending(database, true, false) {
            // Returns the first row, or null when no id matches.
            readImages(it, "SELECT * FROM `image` WHERE `id` = ?", listOf(id)).firstOrNull()
        }

    override suspend fun loadThumbnailUris(ids: List<String>): List<ImageItem> {
        val sql = StringBuilder("SELECT * FROM `image` WHERE `id` in (")
        appendPlaceholders(sql, ids.size)
        sql.append(")")
        // Ids with no row are simply absent, and the result's order is not tied to the order of
        // ids.
        return performSuspending(database, true, false) { readImages(it, sql.toString(), ids) }
    }

    override suspend fun findByNote(uid: String, noteId: String): List<ImageItem> =
        performSuspending(database, true, false) {
            readImages(it, "SELECT * FROM `image` WHERE `uid` = ? AND `note_id` = ?", listOf(uid, noteId))
        }

    override suspend fun findByNotes(uid: String, noteIds: List<String>): List<ImageItem> {
        val sql = StringBuilder("SELECT * FROM `image` WHERE `uid` = ? AND `note_id` in (")
        appendPlaceholders(sql, noteIds.size)
        sql.append(")")
        // uid binds at index 1 and the note ids from 2 on, matching the placeholder order.
        return performSuspending(database, true, false) { readImages(it, sql.toString(), listOf(uid) + noteIds) }
    }

    /**
     * Indexes 1 to 21 follow the column order of both the INSERT and the UPDATE SQL; moving a
     * column there means moving its binding here.
     */
    private fun bindImage(statement: SQLiteStatement, image: ImageItem) {
        statement.bindText(1, image.id)
        statement.bindText(2, image.uid)
        statement.bindLong(3, image.version.toLong())
        bindText(statement, 4, image.noteId)
        bindText(statement, 5, image.name)
        bindLong(statement, 6, image.width?.toLong())
        bindLong(statement, 7, image.height?.toLong())
        bindLong(statement, 8, image.size)
        bindText(statement, 9, image.ocr)
        bindText(statement, 10, image.path)
        bindText(statement, 11, image.hash)
        statement.bindLong(12, image.fileVersion.toLong())
        statement.bindText(13, image.source)
        bindText(statement, 14, image.data)
        // Booleans are stored as 1 or 0 and read back as nonzero.
        statement.bindLong(15, if (image.isCompressed) 1L else 0L)
        // Dates are stored as the Long that Converters.toTimestamp returns, or NULL when it
        // returns null.
        bindLong(statement, 16, Converters.toTimestamp(image.createTime))
        bindLong(statement, 17, Converters.toTimestamp(image.updateTime))
        bindText(statement, 18, image.url)
        bindText(statement, 19, image.text)
        bindText(statement, 20, image.summary)
        bindText(statement, 21, image.remark)
    }

    /**
     * Null values become SQL NULL; the non-null fields are bound directly above.
     */
    private fun bindText(statement: SQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindText(index, value)
    }

    private fun bindLong(statement: SQLiteStatement, index: Int, value: Long?) {
        if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
    }

    private fun readImages(connection: SQLiteConnection, sql: String, args: List<String>): List<ImageItem> =
        connection.prepare(sql).use { statement ->
            args.forEachIndexed { index, arg -> statement.bindText(index + 1, arg) }
            // Indexes are looked up by name once per query, so SELECT * works whatever the table's
            // column order; a missing column throws.
            val columns = listOf(
                "id", "uid", "version", "note_id", "name", "width", "height", "size", "ocr", "path", "hash",
                "file_version", "source", "data", "is_compressed", "create_time", "update_time", "url", "text",
                "summary", "remark",
            ).map { getColumnIndexOrThrow(statement, it) }
            // These helpers read the nullable columns; id, uid, version, file_version, source and
            // is_compressed are read directly.
            fun text(i: Int) = if (statement.isNull(columns[i])) null else statement.getText(columns[i])
            fun long(i: Int) = if (statement.isNull(columns[i])) null else statement.getLong(columns[i])
            val images = ArrayList<ImageItem>()
            while (statement.step()) {
                // Arguments follow ImageItem's constructor order, which matches the columns list
                // index for index.
                images += ImageItem(
                    statement.getText(columns[0]), statement.getText(columns[1]), statement.getLong(columns[2]).toInt(),
                    text(3), text(4), long(5)?.toInt(), long(6)?.toInt(), long(7), text(8), text(9), text(10),
                    statement.getLong(columns[11]).toInt(), statement.getText(columns[12]), text(13),
                    statement.getLong(columns[14]) != 0L, Converters.toDate(long(15)), Converters.toDate(long(16)),
                    text(17), text(18), text(19), text(20),
                )
            }
            images
        }
}
