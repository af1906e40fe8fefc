package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class DropWhileCollector<T>(
    // Set once the predicate first fails; from then on every value passes through
    private val dropping: Ref.BooleanRef,
    private val downstream: FlowCollector<T>,
    private val predicate: suspend (T) -> Boolean
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Once this is true, the predicate is never called again.
        val active = dropping.element
        if (active) {
            downstream.emit(value)
            return
        }

        val shouldDrop =
            predicate(
                value
            )

        if (shouldDrop) return

        // The first value that fails the predicate is emitted as well, not dropped.
        dropping.element = true
        downstream.emit(value)
    }
}
