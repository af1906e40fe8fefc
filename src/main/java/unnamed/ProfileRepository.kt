package unnamed

import java.util.Date

/**
 * The file_sync DAO (AppDatabase.profileRepository()): the queue of a note's files to download,
 * one row per sync id. Its members are the ones FileSyncQueue and the note sync call (the
 * decompiled names were guesses); RowConverter implements them.
 */
interface ProfileRepository {
    /** The stored rows of these sync ids. */
    suspend fun saveAll(syncIds: List<String>): List<FileSyncRecord>

    /** Stores the rows, each replacing the row of its id. */
    suspend fun saveList(records: List<FileSyncRecord>)

    /** The user's rows waiting for a download. */
    suspend fun markStatus(uid: String): List<FileSyncRecord>

    /** The user's rows left to the user (retries used up). */
    suspend fun archiveRecord(uid: String): List<FileSyncRecord>

    /** The rows of a note. */
    suspend fun restoreRecord(noteId: String): List<FileSyncRecord>

    /** Counts a failed try of a pending row of this file version; the rows changed. */
    suspend fun insertEntry(syncId: String, fileVersion: Int?, now: Date): Int

    /** A pending row whose tries are used up is left to the user (status manual). */
    suspend fun replaceEntry(syncId: String, fileVersion: Int?, now: Date)

    /** A row of this file version starts its tries again. */
    suspend fun countItems(syncId: String, fileVersion: Int?)

    /** Deletes a note's rows; the rows deleted. */
    suspend fun deleteRecord(noteId: String): Int

    /** A row left to the user is queued again (status pending, no tries); the rows changed. */
    suspend fun updateEntry(id: String, uid: String, noteId: String, fileId: String, fileVersion: Int?, now: Date): Int
}
