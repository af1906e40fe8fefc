package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.room.RoomDatabase
import androidx.room.Transactor

/**
 * Suspending block that runs [block] on a writer (non-read-only) connection of [database].
 */
class WriterConnectionCoroutine(
    val `database`: RoomDatabase,
    val block: suspend (Transactor) -> Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Passing false requests the writer connection; block's result is returned unchanged.
        return `database`.s(false, block)
    }
}
