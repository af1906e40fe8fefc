/*
 * Coroutine state for the supplementCardBattery suspend function, holding two state lambdas, a
 * callback, a combiner, an index, the latest result and the label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardBindingOperationsKt", f = "CardBindingOperations.kt", l = {176, 181, 186}, m = "supplementCardBattery", v = 1)
public final class SupplementCardBatteryContinuation extends ContinuationImpl {
    public Function0 firstState;
    public Function0 secondState;
    public Function1 callback;
    public Function2 combiner;
    public int index;
    public Object result;
    public int label;

    public SupplementCardBatteryContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        this.result = arg;
        // The sign bit on label marks a resumption; re-entry goes through retryThreeTimes with
        // null arguments and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return BindingOps.retryThreeTimes(null, null, null, null, this);
    }
}
