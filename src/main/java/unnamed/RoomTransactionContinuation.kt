/*
 * Runs block in an IMMEDIATE transaction taken through self.s(false) and returns the result of
 * block.
 */
package unnamed

import androidx.room.Transactor
import androidx.room.RoomDatabase

class RoomTransactionContinuation(
    private val self: RoomDatabase,
    private val block: suspend () -> Any?
) {
    suspend operator fun invoke(): Any? {
        return self.s(false) { transactor ->
            val transactionType = Transactor.SQLiteTransactionType.IMMEDIATE
            // When transactor.d() is false, self.i().b() runs before block and the tracker's
            // b.e(e, f) call runs after it; if block throws, the second step is skipped.
            if (!transactor.d()) {
                self.i().b()
            }
            val result = transactor.a(transactionType) { block() }
            if (!transactor.d()) {
                val tracker = self.i()
                tracker.b.e(tracker.e, tracker.f)
            }
            result
        }
    }
}
