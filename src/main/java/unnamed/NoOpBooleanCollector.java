/*
 * Flow collector that discards every emitted value and returns Unit at once without suspending; it
 * keeps no state, so the single shared INSTANCE can serve any flow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** {@link FlowCollector} that ignores all values. */
public final class NoOpBooleanCollector<T> implements FlowCollector {
    public static final NoOpBooleanCollector INSTANCE = new NoOpBooleanCollector<>();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
