/*
 * Keeps the suspended state of InterceptorChain.proceed: the chain and request in flight, the
 * resumed result and a state label. invokeSuspend records the result, sets the top bit of the
 * label and calls proceed on the owning chain with a null request and this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "coil.intercept.RealInterceptorChain", f = "RealInterceptorChain.kt", l = {32}, m = "proceed")
public final class RealChainContinuation extends ContinuationImpl {
    public InterceptorChain currentChain;
    public Request request;
    public Object result;
    public int label;
    // The chain whose proceed is resumed; it is fixed at construction.
    public final InterceptorChain receiver;

    public RealChainContinuation(InterceptorChain realInterceptorChain0, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = realInterceptorChain0;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        // The null request is a placeholder; proceed takes its progress from this continuation.
        return this.receiver.proceed(null, this);
    }
}
