/*
 * Collects upstream through a TakeWhileCollector built from the predicate and the downstream
 * collector.
 */
package unnamed

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.currentCoroutineContext

internal class TakeWhileFlow<T>(
        private val upstream: CollectableFlow<T>,
        private val predicate: suspend (T) -> Boolean,
    ) : CollectableFlow<T> {
        override suspend fun collect(collector: Emitter<T>) {
            val taken = TakeWhileCollector(predicate, collector)
            try {
                upstream.collect(taken)
            } catch (e: AbortFlowException) {
                // Only an AbortFlowException owned by this collector ends collection quietly;
                // others are rethrown, and ensureActive still raises cancellation.
                if (e.owner !== taken) throw e
                currentCoroutineContext().ensureActive()
            }
        }
    }
