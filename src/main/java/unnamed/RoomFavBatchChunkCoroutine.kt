/*
 * Inside a Room transaction, marks pending favorite records that cannot be decoded as invalid and
 * stores their count in total, then picks the next batch to sync. If the first of up to 100
 * pending records already has a batch id, the leading run sharing that id is returned. Otherwise a
 * new batch is formed and its id is assigned to each member.
 */
package unnamed

import androidx.room.TransactionScope
import kotlin.jvm.internal.Ref

suspend fun TransactionScope<List<FavPending>>.RoomFavBatchChunkCoroutine(
    target: RoomFavStorage,
    key: String,
    total: Ref.IntRef
): List<FavPending> {
    val repo = target.database
    val pending = repo.favDao().queryPending(Int.MAX_VALUE, key)
    // Records whose payload can no longer be decoded are set aside.
    val invalid = mutableListOf<FavSyncRecord>()
    pending.forEach { record ->
        val model = RoomFavStorage.toPending(record)
        try {
            model.decode()
        } catch (e: RuntimeException) {
            invalid.add(record)
        }
    }
    invalid.forEach { record ->
        target.database.favDao().markInvalid(key, record.id, record.payload)
    }
    total.element = invalid.size

    val next = repo.favDao().queryPending(100, key)
    val existingBatchId = next.firstOrNull()?.batchId
    if (existingBatchId != null) {
        return next.takeWhile { it.batchId == existingBatchId }.map { RoomFavStorage.toPending(it) }
    }

    // An "order" record always goes alone; other records fill a batch up to 256 KiB.
    val result = mutableListOf<FavPending>()
    var i = 0
    for (record in next.map { RoomFavStorage.toPending(it) }.take(100)) {
        val bytesSize = record.payload.toByteArray().size
        // Example: payloads of 200 KiB and then 100 KiB sum to 307200 bytes, which is over 262144,
        // so the batch keeps only the first record. The first record is always taken, even when it
        // is oversized.
        if (result.isNotEmpty() && (record.decode().type == "order" || result.last().decode().type == "order" || i + bytesSize > 262144)) {
            break
        }

        result.add(record)
        i += bytesSize
    }

    val batchId = newBatchId()
    result.forEach { record ->
        target.database.favDao().assignBatch(key, record.id, batchId)
    }

    return result
}
