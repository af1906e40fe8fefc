/*
 * Continuation object for a suspending readBuffer call. It holds the result and state label across
 * suspension, and resuming re-enters useSuspending with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "coil3.network.internal.UtilsKt", f = "utils.kt", l = {23}, m = "readBuffer", v = 1)
public final class ReadBufferContinuation extends ContinuationImpl {

    public Object result;
    public int labelIndex;
    // These two fields keep resources alive across the suspension point so they are still
    // available on resume.
    public ClosableResource imageSource;
    public Source dataSource;

    public ReadBufferContinuation(Continuation continuation4) {
        super(continuation4);
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of the label marks this as a resumption, so the suspend function
        // reuses this object instead of creating a new one.
        this.labelIndex |= Integer.MIN_VALUE;
        return CloseableUseKt.useSuspending(null, this);
    }
}
