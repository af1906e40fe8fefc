/*
 * Callable wrapper that runs a delegate, which produces a future, with a given log scope
 * installed, and puts back the scope it replaced on both success and failure. Any throwable from
 * the delegate is recorded and then rethrown.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;

public final class PropagatingCallable implements FutureCallable2 {
    public final LogScope context;
    public final FutureCallable2 delegate;

    @Override // unnamed.FutureCallable2
    public final ListenableFuture call() throws Exception {
        ScopeState state = LogFactory.currentState();
        // swapScope returns the scope it replaced; it is kept so it can be put back later.
        LogScope previous = LogFactory.swapScope(state, this.context);
        ListenableFuture call;
        try {
            call = this.delegate.call();
        } catch (Throwable th) {
            try {
                // Recording happens while this wrapper's scope is still installed; the finally
                // then restores the previous scope before the throwable leaves.
                ExceptionTraceRecorder.recordThrowable(th);
                throw th;
            } finally {
                LogFactory.swapScope(state, previous);
            }
        }
        // On success the scope is restored before the null check, so a null future throws
        // NullPointerException with the scope already put back.
        LogFactory.swapScope(state, previous);
        Objects.requireNonNull(call);
        return call;
    }

    @Override
    public final String toString() {
        // The delegate is rendered with String.valueOf, so a null delegate prints as "null".
        String valueOf = String.valueOf(this.delegate);
        return "propagating=[" + valueOf + "]";
    }

    public PropagatingCallable(LogScope logScope, FutureCallable2 futureCallable2) {
        this.context = logScope;
        this.delegate = futureCallable2;
    }
}
