/*
 * Runs block via runTask with the IMMEDIATE transaction type on the repository's database.
 */
package unnamed

import androidx.room.Transactor

suspend fun NoteRepository2.transcriptionTask(block: suspend () -> TranscriptionResult) = RoomTransactions.d(database) {
    runTask(Transactor.SQLiteTransactionType.IMMEDIATE) {
        block()
    }
}
