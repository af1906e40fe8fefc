/*
 * Collects the upstream flow again after each upstream failure for as long as the predicate
 * approves, passing it the cause and a retry count that starts at 0.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class RetryWhenFlow<T>(
    private val upstream: Flow<T>,
    private val predicate: suspend FlowCollector<T>.(cause: Throwable, attempt: Long) -> Boolean,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        var attempt = 0L
        while (true) {
            var error: Throwable? = null

            // catch sees only upstream errors, so exceptions thrown by collector propagate
            // directly; items emitted before a failure stay delivered and may arrive again on
            // retry.
            upstream
                .catch { cause -> error = cause }
                .collect(collector)

            if (error == null) return

            val current = error!!

            if (collector.predicate(current, attempt)) attempt++ else throw current
        }
    }
}
