/*
 * Wraps a state flow together with a Job. collect and getValue are forwarded unchanged to the
 * wrapped flow.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.CoroutineContext;

public final class StateFlowWrapper<T> implements StateFlowHolder2<T>, CollectableFlow, ConfigurableFlow<T> {
    public final StateFlowHolder2<T> flow;
    public final Job job;

    public StateFlowWrapper(MutableFlowHolder flow, Job job) {
        this.flow = flow;
        this.job = job;
    }

    @Override
    public final Object collect(Emitter collector, Continuation continuation) {
        return this.flow.collect(collector, continuation);
    }

    @Override
    public final T getValue() {
        return this.flow.getValue();
    }

    @Override
    public final CollectableFlow<T> configure(CoroutineContext context, int i, BufferOverflow bufferOverflow) {
        boolean z = false;
        // Returns itself when the capacity is 0, 1 or -2 and the overflow is DROP_OLDEST, and the
        // requested context is then ignored. For example, (1, DROP_OLDEST) returns this, while
        // (64, DROP_OLDEST) or any SUSPEND goes to whu.d with the same arguments.
        if (((i >= 0 && i < 2) || i == -2) && bufferOverflow == BufferOverflow.DROP_OLDEST) {
            z = true;
        }
        if (!z) {
            return whu.d(this, context, i, bufferOverflow);
        }
        return this;
    }
}
