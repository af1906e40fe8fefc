/*
 * Forwards each emit to upstream. collectInternal runs the action against a SafeCollector bound to
 * the caller's coroutine context, then walks down any chain of nested guards.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectGuard<T>(private val upstream: FlowCollector<T>, private val action: BadgeApplierCollectorJob) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        upstream.emit(value)
    }

    suspend fun collectInternal() {
        val safe = SafeCollector(upstream, coroutineContext)
        try {
            action(safe)
        } finally {
            // Runs in finally, so the collector is released even when the action throws.
            safe.releaseIntercepted()
        }
        // Nested guards run their own action after this one.
        (upstream as? FlowCollectGuard<T>)?.collectInternal()
    }
}
