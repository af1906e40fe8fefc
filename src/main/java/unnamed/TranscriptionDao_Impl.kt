/*
 * Implements the transcription DAO on Room, running every operation through performSuspending with
 * read-only calls flagged (true, false) and writes flagged (false, true). Three inline adapters
 * share one binding of the twelve columns. They turn dates into nullable longs through
 * Converters.toTimestamp and serverAccepted into 1 or 0, while TranscriptionDeleteAdapter deletes
 * by id. Hand-written SQL goes through execute, which reports changed rows, and through
 * readRecords, which maps each column back into a TranscriptionRecord. The IN-clause queries size
 * their placeholders to the list passed in.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Each adapter is built once in init and reused for every call; the database is the only other
 * state the methods share.
 */
internal class TranscriptionDao_Impl(
    internal val database: RoomDatabase,
) : TranscriptionDao() {
    @JvmField
    val dateConverter = Converters()

    /**
     * Fails on a constraint conflict instead of replacing the stored row; only updateItem uses it.
     */
    private val insertOrAbortAdapter: EntityInsertAdapter<TranscriptionRecord>

    /**
     * Overwrites a conflicting row instead of failing; syncItems uses it so that it can return one
     * row id per inserted record.
     */
    internal val insertOrReplaceAdapter: EntityInsertAdapter<TranscriptionRecord>

    internal val deleteAdapter: EntityDeleteOrUpdateAdapter<TranscriptionRecord>

    /**
     * Rewrites all twelve columns of the row whose id matches and is bound with thirteen values,
     * the last being the id again.
     */
    internal val updateAdapter: EntityDeleteOrUpdateAdapter<TranscriptionRecord>

    init {
        // All three inline adapters bind the same twelve values in the order of their column list,
        // so a column change must be made in each bind and in readRecords.
        this.insertOrAbortAdapter = object : EntityInsertAdapter<TranscriptionRecord>() {
            protected override fun createQuery(): String = "INSERT OR ABORT INTO `transcription` (`id`,`uid`,`version`,`note_id`,`source`,`source_id`,`session_id`,`status`,`result`,`create_time`,`update_time`,`server_accepted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: TranscriptionRecord) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.uid)
                statement.bindLong(3, entity.version.toLong())
                statement.bindText(4, entity.noteId)
                statement.bindText(5, entity.source)
                statement.bindText(6, entity.sourceId)
                statement.bindText(7, entity.sessionId)
                statement.bindLong(8, entity.status.toLong())
                statement.bindText(9, entity.result)
                // A null timestamp is stored as SQL NULL, and readRecords checks isNull before it
                // passes the value to toDate.
                val timestamp = Converters.toTimestamp(entity.createTime)
                if (timestamp == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, timestamp)
                }
                val timestamp1 = Converters.toTimestamp(entity.updateTime)
                if (timestamp1 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, timestamp1)
                }
                // Booleans are stored as 1 or 0, and readRecords reads any nonzero value as true.
                val tmp = if (entity.serverAccepted) 1L else 0L
                statement.bindLong(12, tmp)
            }
        }

        this.insertOrReplaceAdapter = object : EntityInsertAdapter<TranscriptionRecord>() {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `transcription` (`id`,`uid`,`version`,`note_id`,`source`,`source_id`,`session_id`,`status`,`result`,`create_time`,`update_time`,`server_accepted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: TranscriptionRecord) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.uid)
                statement.bindLong(3, entity.version.toLong())
                statement.bindText(4, entity.noteId)
                statement.bindText(5, entity.source)
                statement.bindText(6, entity.sourceId)
                statement.bindText(7, entity.sessionId)
                statement.bindLong(8, entity.status.toLong())
                statement.bindText(9, entity.result)
                val timestamp = Converters.toTimestamp(entity.createTime)
                if (timestamp == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, timestamp)
                }
                val timestamp1 = Converters.toTimestamp(entity.updateTime)
                if (timestamp1 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, timestamp1)
                }
                val tmp = if (entity.serverAccepted) 1L else 0L
                statement.bindLong(12, tmp)
            }
        }

        this.deleteAdapter = TranscriptionDeleteAdapter()

        this.updateAdapter = object : EntityDeleteOrUpdateAdapter<TranscriptionRecord>() {
            protected override fun createQuery(): String = "UPDATE OR ABORT `transcription` SET `id` = ?,`uid` = ?,`version` = ?,`note_id` = ?,`source` = ?,`source_id` = ?,`session_id` = ?,`status` = ?,`result` = ?,`create_time` = ?,`update_time` = ?,`server_accepted` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: TranscriptionRecord) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.uid)
                statement.bindLong(3, entity.version.toLong())
                statement.bindText(4, entity.noteId)
                statement.bindText(5, entity.source)
                statement.bindText(6, entity.sourceId)
                statement.bindText(7, entity.sessionId)
                statement.bindLong(8, entity.status.toLong())
                statement.bindText(9, entity.result)
                val timestamp = Converters.toTimestamp(entity.createTime)
                if (timestamp == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, timestamp)
                }
                val timestamp1 = Converters.toTimestamp(entity.updateTime)
                if (timestamp1 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, timestamp1)
                }
                val tmp = if (entity.serverAccepted) 1L else 0L
                statement.bindLong(12, tmp)
                // The thirteenth value fills the WHERE clause, so the row is matched on the
                // record's own id, and a record whose id is not stored changes nothing.
                statement.bindText(13, entity.id)
            }
        }
    }

    /**
     * The list writes and deletes run as writable calls in a transaction (false, true).
     */
    override suspend fun queryItems(items: List<TranscriptionRecord>): Int = performSuspending(
        database,
        false,
        true,
    ) { deleteAdapter.handleMultiple(it, items) }

    /**
     * Inserts or replaces every record in one transaction and returns their row ids in list order.
     */
    override suspend fun syncItems(six: List<TranscriptionRecord>): List<Long> = performSuspending(
        database,
        false,
        true,
    ) { insertOrReplaceAdapter.insertAndReturnIdsList(it, six) }

    /**
     * Updates each record by its id; the result is the total number of rows changed across the
     * list, so records whose ids are not stored add nothing.
     */
    override suspend fun fetchItems(items: List<TranscriptionRecord>): Int = performSuspending(
        database,
        false,
        true,
    ) { updateAdapter.handleMultiple(it, items) }

    /**
     * query must be a TranscriptionRecord; the cast throws ClassCastException for any other
     * record. A stored row with the same id makes the insert fail.
     */
    override suspend fun updateItem(query: AttachmentRef): Int = performSuspending(
        database,
        false,
        true,
    ) { insertOrAbortAdapter.insert(it, query as TranscriptionRecord); 1 }

    /** Moves every transcription of the source to the given status. */
    override suspend fun queryPage(sourceId: String, status: Int) {
        // The changed-row count from execute is dropped here, so callers cannot tell whether any
        // row of the source matched.
        performSuspending(database, false, true) { connection ->
            execute(connection, "UPDATE `transcription` SET `status` = ? WHERE `source_id` = ?") {
                it.bindLong(1, status.toLong())
                it.bindText(2, sourceId)
            }
        }
    }

    /**
     * The uid parameter is matched against the `id` column; the result is the number of rows
     * deleted, 0 when none match.
     */
    override suspend fun deleteById(uid: String): Int = performSuspending(
        database,
        false,
        true,
    ) { connection ->
        execute(connection, "DELETE FROM `transcription` WHERE `id` = ?") { it.bindText(1, uid) }
    }

    /** Whether a transcription of the source is in the given status. */
    override suspend fun updateStatus(status: Int, itemId: String): Boolean = performSuspending(
        database,
        true,
        false,
        TranscriptionExistsQuery(itemId, status),
    ) as Boolean

    /** Stores the result text of a transcription of a note; the number of rows changed. */
    override suspend fun insertRecord(id: String, noteId: String, result: String): Long =
        performSuspending(database, false, true) { connection ->
            execute(connection, "UPDATE `transcription` SET `result` = ? WHERE `id` = ? AND `note_id` = ?") {
                // Both id and note_id must match, so the same id under another note is left as is
                // and the result is 0.
                it.bindText(1, result)
                it.bindText(2, id)
                it.bindText(3, noteId)
            }.toLong()
        }

    /**
     * Read-only and outside a transaction; TranscriptionLoader does the lookup, and its result is
     * cast to a nullable record.
     */
    override suspend fun findById(id: String): TranscriptionRecord? = performSuspending(
        database,
        true,
        false,
        TranscriptionLoader(id, this),
    ) as TranscriptionRecord?

    /** The transcription of a session. */
    override suspend fun findLatestById(itemId: String): TranscriptionRecord? = performSuspending(
        database,
        true,
        false,
        TranscriptionSessionQuery(itemId, this),
    ) as TranscriptionRecord?

    /** The newest transcription of a source. */
    override suspend fun markDeleted(itemId: String): TranscriptionRecord? = performSuspending(
        database,
        true,
        false,
        TranscriptionQuery(1, itemId, this),
    ) as TranscriptionRecord?

    /** Drops the transcriptions of a source older than the given version. */
    override suspend fun deleteOlder(itemId: String, version: Int) {
        // The comparison is strict: with version 5, rows of the source at versions 1 to 4 are
        // removed and version 5 stays.
        performSuspending(database, false, true) { connection ->
            execute(connection, "DELETE FROM `transcription` WHERE `source_id` = ? AND `version` < ?") {
                it.bindText(1, itemId)
                it.bindLong(2, version.toLong())
            }
        }
    }

    /**
     * Three ids give `id` in (?,?,?); an empty list gives an empty IN list, which SQLite treats as
     * matching no row, so the result is empty.
     */
    override suspend fun queryListByIds(makeupIds: List<String>): List<TranscriptionRecord> {
        val sqlBuilder = StringBuilder()
        sqlBuilder.append("SELECT * FROM `transcription` WHERE  `id` in (")
        val inputSize = makeupIds.size
        appendPlaceholders(sqlBuilder, inputSize)
        sqlBuilder.append(")")
        val sql = sqlBuilder.toString()
        // Read-only and outside a transaction; readRecords binds each id to the placeholder at its
        // index plus one.
        return performSuspending(database, true, false) { readRecords(it, sql, makeupIds) }
    }

    /**
     * Built the same way as queryListByIds but run as a write; the result is the number of rows
     * removed, and a duplicated id removes its row only once.
     */
    override suspend fun deleteByIds(makeupIds: List<String>): Int {
        val sqlBuilder = StringBuilder()
        sqlBuilder.append("DELETE FROM `transcription` WHERE `id` in (")
        appendPlaceholders(sqlBuilder, makeupIds.size)
        sqlBuilder.append(")")
        val sql = sqlBuilder.toString()
        return performSuspending(database, false, true) { connection ->
            execute(connection, sql) { statement ->
                makeupIds.forEachIndexed { index, id -> statement.bindText(index + 1, id) }
            }
        }
    }

    /** The transcriptions whose status is among the given ones. */
    suspend fun insertOrIgnore(version: List<String>): List<TranscriptionRecord> {
        val sqlBuilder = StringBuilder()
        // Built like queryListByIds, but matches `status`, with one placeholder per element of
        // version.
        sqlBuilder.append("SELECT * FROM `transcription` WHERE  `status` in (")
        val inputSize = version.size
        appendPlaceholders(sqlBuilder, inputSize)
        sqlBuilder.append(")")
        val sql = sqlBuilder.toString()
        return performSuspending(database, true, false) { readRecords(it, sql, version) }
    }

    /**
     * Runs the base class countItems inside one transaction, so its steps commit or roll back
     * together.
     */
    override suspend fun countItems(record: TranscriptionRecord): Int = performInTransactionSuspending(database) {
        super@TranscriptionDao_Impl.countItems(record)
    }

    /**
     * Returns 1 when the record's id is stored and 0 when it is not.
     */
    override suspend fun updateRecord(record: TranscriptionRecord): Int = performSuspending(
        database,
        false,
        true,
    ) { updateAdapter.handle(it, record) }

    /** Runs a write with its values bound by bind; the number of rows it changed. */
    private fun execute(connection: SQLiteConnection, sql: String, bind: (SQLiteStatement) -> Unit): Int {
        // use closes the statement even if bind or step throws; a single step is enough to run a
        // write.
        connection.prepare(sql).use { statement ->
            bind(statement)
            statement.step()
        }
        // Read after the statement has finished, so it gives the rows changed by this write on the
        // connection.
        return getTotalChangedRows(connection)
    }

    /** Reads every row of sql, its placeholders bound to args in order. */
    private fun readRecords(connection: SQLiteConnection, sql: String, args: List<String>): List<TranscriptionRecord> =
        connection.prepare(sql).use { statement ->
            args.forEachIndexed { index, arg -> statement.bindText(index + 1, arg) }
            // Columns are found by name, so the column order of SELECT * does not matter; a
            // missing column throws.
            val columns = listOf(
                "id", "uid", "version", "note_id", "source", "source_id", "session_id", "status",
                "result", "create_time", "update_time", "server_accepted",
            ).map { getColumnIndexOrThrow(statement, it) }
            val records = ArrayList<TranscriptionRecord>()
            // step returns true while a row is available, so each row adds exactly one record.
            while (statement.step()) {
                records += TranscriptionRecord(
                    statement.getText(columns[0]),
                    statement.getText(columns[1]),
                    statement.getLong(columns[2]).toInt(),
                    statement.getText(columns[3]),
                    statement.getText(columns[4]),
                    statement.getText(columns[5]),
                    statement.getText(columns[6]),
                    statement.getLong(columns[7]).toInt(),
                    statement.getText(columns[8]),
                    Converters.toDate(if (statement.isNull(columns[9])) null else statement.getLong(columns[9])),
                    Converters.toDate(if (statement.isNull(columns[10])) null else statement.getLong(columns[10])),
                    statement.getLong(columns[11]) != 0L,
                )
            }
            // Empty when no row matches.
            records
        }
}
