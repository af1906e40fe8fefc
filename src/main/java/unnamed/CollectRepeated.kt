package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Runs [block] [count] times, checking for cancellation before each run, and keeps the results.
 * If anything throws, every result kept so far is passed to [destroy] in a non-cancellable
 * context and the exception is re-thrown.
 */
internal suspend fun <T> collectRepeated(
    count: Int,
    block: suspend (Int) -> T,
    destroy: suspend (T) -> Unit,
) {
    val collected = mutableListOf<T>()
    try {
        for (index in 0 until count) {
            coroutineContext.ensureActive()
            collected.add(block(index))
        }
        // Catches a cancellation during the last block, so its result is destroyed too.
        coroutineContext.ensureActive()
    } catch (t: Throwable) {
        // NonCancellable lets cleanup finish even when the failure is itself a cancellation.
        withContext(NonCancellable) {
            for (item in collected) {
                try {
                    destroy(item)
                } catch (e: Throwable) {
                    // A failing destroy is attached to the original error and the remaining items
                    // are still destroyed.
                    t.addSuppressed(e)
                }
            }
        }
        throw t
    }
}
