/*
 * Runs RoomFavBatchChunkCoroutine in an immediate Room transaction, so the write lock is taken
 * before any pending records are read or assigned.
 */
package unnamed

import androidx.room.Transactor
import kotlin.jvm.internal.Ref

suspend fun Transactor.RoomFavBatchCoroutine(
    repository: RoomFavStorage,
    key: String,
    total: Ref.IntRef
): List<FavPending> =
    withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) {
        RoomFavBatchChunkCoroutine(repository, key, total)
    }
