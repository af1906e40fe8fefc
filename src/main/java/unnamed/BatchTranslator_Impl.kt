package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.util.Date

/**
 * The note_sync DAO's Room implementation (the first commit lacks it; AppDatabase_Impl builds it
 * for batchTranslationDao()): one row per note, read as NoteSyncRecord, and the single-column
 * updates the NoteSyncManager files and CacheSizeGuard call. fetchByKey, fetchOptions and
 * lookupSource have no caller and no query in the project.
 */
class BatchTranslator_Impl(private val database: RoomDatabase) : BatchTranslator() {

    /** A full sync marks every note of the user as not on the server until translateAll reports it. */
    override suspend fun translateOne(text: String) = write("UPDATE note_sync SET remote_synced = 0 WHERE uid = ?", text)

    /** The note's row, made with its defaults unless it stands already. */
    override suspend fun translateWithDate(text: String, lang: String, date: Date) = write(
        "INSERT OR IGNORE INTO note_sync (id, version, note_id, uid, remote_synced, pending_file_count, force_pull, pending_push, remote_status, suppress_miss_count, create_time, update_time) VALUES (hex(randomblob(16)), 1, ?, ?, 0, 0, 0, 0, 'normal', 0, ?, ?)",
        text, lang, date.time, date.time,
    )

    override suspend fun fetchText(text: String): NoteSyncRecord? =
        read("SELECT * FROM note_sync WHERE note_id = ?", text).firstOrNull()

    /** The user's notes waiting for a push. */
    override suspend fun fetchResult(key: String): List<NoteSyncRecord> =
        read("SELECT * FROM note_sync WHERE uid = ? AND pending_push = 1", key)

    /** The user's notes whose push is suppressed. */
    override suspend fun fetchRecord(id: String): List<NoteSyncRecord> =
        read("SELECT * FROM note_sync WHERE uid = ? AND remote_status = ?", id, "suppressPush")

    override suspend fun fetchEntry(name: String) =
        write("UPDATE note_sync SET suppress_miss_count = suppress_miss_count + 1 WHERE note_id = ?", name)

    /** The third failed try of a note's files marks it as a permanent pull failure. */
    override suspend fun fetchStatus(id: String) =
        write("UPDATE note_sync SET remote_status = ? WHERE note_id = ?", "permanentPullFailure", id)

    override suspend fun fetchFlagged(uri: String, remote: Boolean) =
        write("UPDATE note_sync SET force_pull = ? WHERE note_id = ?", remote, uri)

    override suspend fun fetchIndexed(page: Int, key: String) =
        write("UPDATE note_sync SET pending_file_count = ? WHERE note_id = ?", page, key)

    override suspend fun fetchWithFlag(id: String, flag: Boolean) {
        performSuspending(database, false, true) { PendingPushUpdate(flag, id).invoke(it) }
    }

    override suspend fun fetchPair(key: String, secret: String) =
        write("UPDATE note_sync SET remote_status = ? WHERE note_id = ?", secret, key)

    override suspend fun fetchToggled(id: String, visible: Boolean) =
        write("UPDATE note_sync SET remote_synced = ? WHERE note_id = ?", visible, id)

    /** The notes the server holds (at most 900 a call, under SQLite's limit of bound values). */
    override suspend fun sendChunk(items: List<String>) = write(
        "UPDATE note_sync SET remote_synced = 1 WHERE note_id IN (${items.joinToString(",") { "?" }})",
        *items.toTypedArray(),
    )

    override suspend fun fetchByKey(key: String) = noQuery()

    override suspend fun fetchOptions(key: String) = noQuery()

    override fun lookupSource(data: String, tag: String): RoomFlowCollector = noQuery()

    private fun noQuery(): Nothing = throw UnsupportedOperationException("no note_sync query in the project")

    private suspend fun write(sql: String, vararg values: Any) {
        performSuspending(database, false, true) { connection ->
            connection.prepare(sql).use { statement -> bind(statement, values); statement.step() }
        }
    }

    private suspend fun read(sql: String, vararg values: Any): List<NoteSyncRecord> =
        performSuspending(database, true, false) { connection ->
            connection.prepare(sql).use { statement ->
                bind(statement, values)
                val names = statement.getColumnNames()
                fun column(name: String) = names.indexOf(name)
                val rows = ArrayList<NoteSyncRecord>()
                while (statement.step()) {
                    rows.add(
                        NoteSyncRecord(
                            id = statement.getText(column("id")),
                            version = statement.getLong(column("version")).toInt(),
                            noteId = statement.getText(column("note_id")),
                            uid = statement.getText(column("uid")),
                            remoteSynced = statement.getLong(column("remote_synced")) != 0L,
                            pendingFileCount = statement.getLong(column("pending_file_count")).toInt(),
                            forcePull = statement.getLong(column("force_pull")) != 0L,
                            pendingPush = statement.getLong(column("pending_push")) != 0L,
                            remoteStatus = statement.getText(column("remote_status")),
                            suppressMissCount = statement.getLong(column("suppress_miss_count")).toInt(),
                            createTime = Date(statement.getLong(column("create_time"))),
                            updateTime = Date(statement.getLong(column("update_time"))),
                        )
                    )
                }
                rows
            }
        }

    private fun bind(statement: SQLiteStatement, values: Array<out Any>) {
        values.forEachIndexed { index, value ->
            when (value) {
                is String -> statement.bindText(index + 1, value)
                is Boolean -> statement.bindLong(index + 1, if (value) 1 else 0)
                else -> statement.bindLong(index + 1, (value as Number).toLong())
            }
        }
    }
}
