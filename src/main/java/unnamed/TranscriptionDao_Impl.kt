package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * Every call goes through Room's performSuspending on this database. Adapters bind values by
 * 1-based position in the column order their SQL lists.
 */
internal class TranscriptionDao_Impl(
    internal val database: RoomDatabase,
) : TranscriptionDao() {
    /**
     * Turns createTime and updateTime into Long values for storage.
     */
    internal val dateConverter = Converters()

    private val insertOrAbortAdapter: EntityInsertAdapter<TranscriptionRecord>

    internal val insertOrReplaceAdapter: EntityInsertAdapter<TranscriptionRecord>

    internal val deleteAdapter: EntityDeleteOrUpdateAdapter<TranscriptionRecord>

    internal val updateAdapter: EntityDeleteOrUpdateAdapter<TranscriptionRecord>

    init {
        // OR ABORT fails the statement on a constraint conflict, such as a duplicate id, instead
        // of overwriting the row.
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
                // A timestamp the converter maps to null is bound as NULL, since bindLong takes no
                // null.
                val timestamp = dateConverter.toTimestamp(entity.createTime)
                if (timestamp == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, timestamp)
                }
                val timestamp1 = dateConverter.toTimestamp(entity.updateTime)
                if (timestamp1 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, timestamp1)
                }
                // SQLite has no boolean type, so serverAccepted is stored as 1 or 0.
                val tmp = if (entity.serverAccepted) 1L else 0L
                statement.bindLong(12, tmp)
            }
        }

        // OR REPLACE deletes any row that conflicts on a unique key and inserts this one, so a
        // duplicate id overwrites the stored row.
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
                val timestamp = dateConverter.toTimestamp(entity.createTime)
                if (timestamp == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, timestamp)
                }
                val timestamp1 = dateConverter.toTimestamp(entity.updateTime)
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
            // Sets every column, including id, and finds the row by id; OR ABORT stops the
            // statement on a constraint conflict.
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
                val timestamp = dateConverter.toTimestamp(entity.createTime)
                if (timestamp == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, timestamp)
                }
                val timestamp1 = dateConverter.toTimestamp(entity.updateTime)
                if (timestamp1 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, timestamp1)
                }
                val tmp = if (entity.serverAccepted) 1L else 0L
                statement.bindLong(12, tmp)
                // The 13th value fills the WHERE clause. It is the same id as value 1, so the key
                // never changes through this update.
                statement.bindText(13, entity.id)
            }
        }
    }

    /**
     * false, true: a writable call wrapped in a transaction.
     */
    override suspend fun queryItems(uids: List<String>): Int = performSuspending(
        database,
        false,
        true,
        QueryItemsCallable(this@TranscriptionDao_Impl, uids),
    )

    override suspend fun syncItems(six: List<TranscriptionRecord>): List<Long> = performSuspending(
        database,
        false,
        true,
        SyncItemsLambda(1, this@TranscriptionDao_Impl, six),
    )

    override suspend fun fetchItems(uids: List<String>): List<TranscriptionRecord> = performSuspending(
        database,
        false,
        true,
        FetchItemsCallable(this@TranscriptionDao_Impl, uids),
    )

    /**
     * query must be a TranscriptionRecord; the cast throws ClassCastException for any other
     * ContentItem.
     */
    override suspend fun updateItem(query: ContentItem): Int = performSuspending(
        database,
        false,
        true,
        UpdateItemCallable(this@TranscriptionDao_Impl, query as TranscriptionRecord),
    )

    override suspend fun queryPage(status: String, type: Int) {
        performSuspending(
            database,
            false,
            true,
            QueryPageCallable(status, type),
        )
    }

    override suspend fun deleteById(query: String): Int = performSuspending(
        database,
        true,
        false,
        DeleteByIdCallable(query),
    )

    override suspend fun deleteAll(query: Int, id: String) = performSuspending(
        database,
        true,
        false,
        TranscriptionExistsQuery(id, query),
    )

    override suspend fun findWithIds(id: String, noteId: String, result: String) = performSuspending(
        database,
        false,
        true,
        InsertRecordCallable(id, noteId, result),
    )

    /**
     * true, false: a read-only call without its own transaction.
     */
    override suspend fun findWithId(id: String): TranscriptionRecord? = performSuspending(
        database,
        true,
        false,
        TranscriptionLoader(id, this),
    )

    override suspend fun updatePrGroups(status: String): TranscriptionRecord? = performSuspending(
        database,
        true,
        false,
        TranscriptionSessionQuery(status, this),
    )

    override suspend fun findBy(id: String): Int = performSuspending(
        database,
        true,
        false,
        TranscriptionQuery(1, id, this),
    )

    override suspend fun orderPrGroups(limit: Int, id: String): Int = performSuspending(
        database,
        true,
        false,
        DeleteOlderCallable(id, limit, this),
    )

    override suspend fun getById(ids: List<String>): List<TranscriptionRecord> {
        val sqlBuilder = StringBuilder()
        // One placeholder per list element: three ids give `in (?,?,?)`. The ids themselves never
        // go into the SQL text here.
        sqlBuilder.append("SELECT * FROM `transcription` WHERE  `id` in (")
        val inputSize = ids.size
        // An empty list gives `in ()`, which SQLite accepts and which matches no rows.
        appendPlaceholders(sqlBuilder, inputSize)
        sqlBuilder.append(")")
        val sql = sqlBuilder.toString()
        return performSuspending(
            database,
            true,
            false,
            ReadSyncItemsQuery(sql, ids, this),
        )
    }

    override suspend fun insertOrIgnore(version: List<String>): Int {
        val sqlBuilder = StringBuilder()
        // Built like getById, but matches `status`, with one placeholder per element of version.
        sqlBuilder.append("SELECT * FROM `transcription` WHERE  `status` in (")
        val inputSize = version.size
        appendPlaceholders(sqlBuilder, inputSize)
        sqlBuilder.append(")")
        val sql = sqlBuilder.toString()
        return performSuspending(
            database,
            true,
            false,
            DeleteByIdsCallable(sql, version, this),
        )
    }

    /**
     * Runs the base implementation inside one transaction, so its writes commit or roll back
     * together.
     */
    override suspend fun insertAll(id: TranscriptionRecord): Int = performInTransactionSuspending(database) {
        super@TranscriptionDao_Impl.insertAll(id)
    }

    override suspend fun upsert(sha3: TranscriptionRecord): Long = performSuspending(
        database,
        false,
        true,
        UpdateRecordCallable(this@TranscriptionDao_Impl, sha3),
    )

    /**
     * query must be a TranscriptionRecord; the cast throws for any other ContentItem.
     */
    suspend fun replaceItem(query: ContentItem) = performSuspending(
        database,
        false,
        true,
        ReplaceItemCallable(this@TranscriptionDao_Impl, query as TranscriptionRecord),
    )
}
