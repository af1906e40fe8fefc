/*
 * Carries out ProfileRepository's file_sync reads and writes on a Room database through suspending
 * connection access. Reads go through read, which runs read-only outside a transaction and casts
 * the query's result to a list of FileSyncRecord. Writes run on a writable connection inside a
 * transaction. Some take hand-written SQL through write and bind; others hand the connection to
 * query and updater objects, which are given this instance.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.util.Date

/**
 * The file_sync DAO's Room implementation (the first commit lacks it; AppDatabase_Impl builds it
 * for profileRepository()). Its readers and updates are the project's query bodies
 * (DownloadRecordQuery, PendingSyncQuery, FileSyncQuery, FileSyncStatusUpdater,
 * FileSyncRetryUpdate); the queries the project lacks are written here with bound values.
 */
class RowConverter(private val database: RoomDatabase) : ProfileRepository {
    @JvmField val converters = Converters()

    /** The same converters, as DownloadRecordQuery names them. */
    @JvmField val dateConverters = converters

    /**
     * Arguments are read-only true and transaction false; a query result that is not a List fails
     * the cast with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun read(query: (SQLiteConnection) -> Any?): List<FileSyncRecord> =
        performSuspending(database, true, false) { query(it) as List<FileSyncRecord> }

    /**
     * Reads, by sync_id, the records listed, with one placeholder per id: three ids give "IN
     * (?,?,?)", bound in list order.
     */
    override suspend fun saveAll(syncIds: List<String>) = read(
        DownloadRecordQuery("SELECT * FROM file_sync WHERE sync_id IN (${syncIds.joinToString(",") { "?" }})", syncIds, this)::invoke
    )

    override suspend fun saveList(records: List<FileSyncRecord>) {
        // All records are written in one transaction; INSERT OR REPLACE overwrites a row that
        // clashes on a key, and the 19 values follow the column list's order.
        performSuspending(database, false, true) { connection ->
            records.forEach { record ->
                write(
                    connection,
                    "INSERT OR REPLACE INTO file_sync (id, version, sync_id, uid, note_id, item_id, file_key, file_id, note_version, file_version, retry_count, max_retries, status, create_time, update_time, last_attempt_time, bytes_downloaded, etag, last_modified) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    record.id, record.version, record.syncId, record.uid, record.noteId, record.itemId, record.fileKey,
                    record.fileId, record.noteVersion, record.fileVersion, record.retryCount, record.maxRetries, record.status,
                    record.createTime, record.updateTime, record.lastAttemptTime, record.bytesDownloaded, record.etag, record.lastModified,
                )
            }
        }
    }

    override suspend fun markStatus(uid: String) = read(PendingSyncQuery(uid, this)::invoke)

    override suspend fun archiveRecord(uid: String) = read(FileSyncQuery(uid, this)::invoke)

    override suspend fun restoreRecord(noteId: String) =
        read(DownloadRecordQuery("SELECT * FROM file_sync WHERE note_id = ?", listOf(noteId), this)::invoke)

    /**
     * The file_version clause lets a null version match only NULL columns, since "=" with NULL is
     * never true: null matches NULL rows, 3 matches only 3. Only pending rows gain a retry;
     * returns the rows changed, 0 when none matched.
     */
    override suspend fun insertEntry(syncId: String, fileVersion: Int?, now: Date): Int =
        performSuspending(database, false, true) {
            write(
                it,
                "UPDATE file_sync SET retry_count = retry_count + 1, last_attempt_time = ?, update_time = ? WHERE sync_id = ? AND status = 'pending' AND ((file_version IS NULL AND ? IS NULL) OR file_version = ?)",
                now, now, syncId, fileVersion, fileVersion,
            )
        }

    override suspend fun replaceEntry(syncId: String, fileVersion: Int?, now: Date) {
        performSuspending(database, false, true) { FileSyncStatusUpdater(this, now, syncId, fileVersion).invoke(it) }
    }

    /**
     * Resets the retry count and clears the last attempt whatever the row's status; the changed
     * row count is dropped.
     */
    override suspend fun countItems(syncId: String, fileVersion: Int?) {
        performSuspending(database, false, true) {
            write(
                it,
                "UPDATE file_sync SET retry_count = 0, last_attempt_time = NULL WHERE sync_id = ? AND ((file_version IS NULL AND ? IS NULL) OR file_version = ?)",
                syncId, fileVersion, fileVersion,
            )
        }
    }

    /**
     * Removes every record of the note and returns how many went.
     */
    override suspend fun deleteRecord(noteId: String): Int =
        performSuspending(database, false, true) { write(it, "DELETE FROM file_sync WHERE note_id = ?", noteId) }

    override suspend fun updateEntry(id: String, uid: String, noteId: String, fileId: String, fileVersion: Int?, now: Date): Int =
        performSuspending(database, false, true) {
            FileSyncRetryUpdate(this, now, id, uid, noteId, fileId, fileVersion).invoke(it) as Int
        }

    /** Runs one statement with its values bound in order; the rows it changed. */
    private fun write(connection: SQLiteConnection, sql: String, vararg values: Any?): Int {
        // use closes the statement even when binding or stepping throws.
        connection.prepare(sql).use { statement ->
            values.forEachIndexed { index, value -> bind(statement, index + 1, value) }
            // One step runs the single statement; none of these statements returns rows to read.
            statement.step()
        }
        // Counts the rows changed by the latest statement on this connection, so in saveList each
        // record's count replaces the one before.
        return getTotalChangedRows(connection)
    }

    private fun bind(statement: SQLiteStatement, index: Int, value: Any?) {
        // Positions start at 1, hence index + 1 in write. A Date becomes epoch milliseconds, an
        // Int a long; any other non-Number type fails the cast.
        when (value) {
            null -> statement.bindNull(index)
            is String -> statement.bindText(index, value)
            is Date -> statement.bindLong(index, value.time)
            else -> statement.bindLong(index, (value as Number).toLong())
        }
    }
}
