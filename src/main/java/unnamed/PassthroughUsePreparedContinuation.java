/*
 * Suspension state for the usePrepared call of a PassthroughConnection. A string and a function
 * are kept in L$0 and L$1 across its suspension points, while result and label record the resumed
 * value and where to continue.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
        c = "androidx.room.coroutines.PassthroughConnection",
        f = "PassthroughConnectionPool.kt",
        l = {89, 91},
        m = "usePrepared")
public final class PassthroughUsePreparedContinuation<R> extends ContinuationImpl {
    public String L$0;
    public Function1 L$1;
    public Object result;
    public int label;
    public final PassthroughConnection this$0;

    public PassthroughUsePreparedContinuation(PassthroughConnection passthroughConnection, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = passthroughConnection;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // Setting the sign bit marks a resume, so usePrepared runs with null arguments and takes
        // its saved state from this object.
        label |= Integer.MIN_VALUE;
        return this$0.usePrepared(null, null, this);
    }
}
