/*
 * Wraps a flow so a value passes only when its keySelector key is not equivalent, under
 * areEquivalent, to the last passed key.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class DistinctFlow<T>(
    private val upstream: Flow<T>,
    private val keySelector: (T) -> Any?,
    private val areEquivalent: (Any?, Any?) -> Boolean,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Created per collect call, so each collector compares independently; the NULL sentinel
        // means nothing has passed yet, so the first value always passes even if its key is null.
        val previousKey = Ref.ObjectRef<Any?>()
        previousKey.element = NullSurrogate.NULL
        upstream.collect(
            object : FlowCollector<T> {
                override suspend fun emit(value: T) {
                    val key = keySelector(value)
                    if (previousKey.element === NullSurrogate.NULL || !areEquivalent(previousKey.element, key)) {
                        previousKey.element = key
                        collector.emit(value)
                    }
                }
            },
        )
    }
}
