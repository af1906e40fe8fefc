/*
 * Suspension state for Emitters.invokeSafely: it holds the resume result, a pending exception and
 * the state label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__EmittersKt", f = "Emitters.kt", l = {212}, m = "invokeSafely$FlowKt__EmittersKt")
public final class InvokeSafelyContinuation<T> extends ContinuationImpl {
    public Throwable exception;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption for invokeSafely, which then
        // re-enters its state machine from this object. The null arguments are not used on that
        // path.
        this.label |= Integer.MIN_VALUE;
        return Emitters.invokeSafely(null, null, null, this);
    }

    public InvokeSafelyContinuation(CoroutineContinuation continuation) {
        super(continuation);
    }
}
