/*
 * Continuation state for a suspending collect on IntBufferFlow. When resumed, it stores the result
 * and re-enters collect with itself, so that the call continues from its saved label.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "androidx.room.ObservedTableVersions", f = "InvalidationTracker.kt", l = {638}, m = "collect")
public final class ObservedTableVersionsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final IntBufferFlow flow;

    public ObservedTableVersionsContinuation(IntBufferFlow intBufferFlow, ContinuationImpl continuation) {
        super(continuation);
        this.flow = intBufferFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so collect reuses it instead of
        // allocating a new one.
        this.label |= Integer.MIN_VALUE;
        this.flow.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
