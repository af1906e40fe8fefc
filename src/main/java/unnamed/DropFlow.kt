package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Drops the first value, then forwards the rest downstream.
class DropFlow<T>(
    private val remaining: Ref.IntRef,
    private val downstream: FlowCollector<T>,
    ) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The shared counter keeps its state across emits. Once it reaches 1, every later value is
        // forwarded.
        if (remaining.element < 1) {
            remaining.element++;
        } else {
            downstream.emit(value);
        }
        return Unit;
    }
}
