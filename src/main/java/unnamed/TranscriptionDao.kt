/*
 * Declares suspend operations on transcription records and adapts two of them to ItemRepository: a
 * blocking list lookup and an update that keeps a locally accepted state.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

abstract class TranscriptionDao : ItemRepository<TranscriptionRecord> {
    abstract suspend fun updateRecord(record: TranscriptionRecord): Int

    abstract suspend fun deleteById(uid: String): Int

    abstract suspend fun findById(id: String): TranscriptionRecord?

    abstract suspend fun findLatestById(itemId: String): TranscriptionRecord?

    abstract suspend fun markDeleted(itemId: String): TranscriptionRecord?

    abstract suspend fun insertRecord(
        id: String,
        version: String,
        originalText: String
    ): Long

    abstract suspend fun deleteOlder(itemId: String, version: Int)

    abstract suspend fun queryListByIds(makeupIds: List<String>): List<TranscriptionRecord>

    abstract suspend fun deleteByIds(makeupIds: List<String>): Int

    abstract suspend fun queryPage(
        sourceId: String,
        status: Int
    )

    abstract suspend fun updateStatus(status: Int, itemId: String): Boolean

    /**
     * Blocks the calling thread until queryListByIds finishes on the IO dispatcher.
     */
    override fun selectListByIds(focusMode: List<String>): List<TranscriptionRecord> {
        return runBlocking(Dispatchers.IO) {
            queryListByIds(focusMode)
        }
    }

    /**
     * Only ever raises serverAccepted, never clears it; for example, an incoming record with false
     * becomes true when the stored copy is accepted and both uid and sessionId match. The result
     * is whatever updateRecord returns.
     */
    override suspend fun countItems(record: TranscriptionRecord): Int {
        // 如果本地已有该记录且 uid、sessionId 一致，保留本地的 serverAccepted 状态
        val existing = findById(record.id)
        if (existing != null
            && existing.uid == record.uid
            && existing.sessionId == record.sessionId
            && existing.serverAccepted
        ) {
            // Mutates the caller's record object before it is written.
            record.serverAccepted = true
        }
        return updateRecord(record)
    }
}
