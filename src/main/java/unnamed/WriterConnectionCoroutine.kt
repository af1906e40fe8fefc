package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block that runs [block] on a writer (non-read-only) connection of [database].
 */
class WriterConnectionCoroutine(
    val `database`: AppDatabase2,
    val block: suspend (wgx) -> Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Passing false requests the writer connection; block's result is returned unchanged.
        return `database`.s(false, block)
    }
}
