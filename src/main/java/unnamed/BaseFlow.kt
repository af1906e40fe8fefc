/*
 * Collection wraps the caller's collector in a CheckedCollector bound to the current coroutine
 * context, runs the concrete flow's block against it, then releases interception.
 */
package unnamed

import kotlin.coroutines.coroutineContext

abstract class BaseFlow<T> : CollectableFlow<T> {

    final override suspend fun collect(collector: ValueCollector<T>) {
        val safe = CheckedCollector(
            collector,
            coroutineContext
        )
        try {
            // Runs the concrete flow's block against the context-checked collector
            @Suppress("UNCHECKED_CAST")
            (this as BlockFlow<T>).block(safe)
        } finally {
            // This sits in finally, so interception is released even when the block throws or is
            // cancelled.
            safe.releaseIntercepted()
        }
    }
}
