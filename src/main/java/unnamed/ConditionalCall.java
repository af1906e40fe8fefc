/*
 * Wraps a FutureCallable2 so that its call goes through a shared ConditionalGate.Latch; toString
 * reports the delegate's text.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ConditionalCall implements FutureCallable2 {
    public final ConditionalGate.Latch gate;
    public final FutureCallable2 delegate;

    public ConditionalCall(ConditionalGate.Latch latch, FutureCallable2 futureCallable2) {
        this.gate = latch;
        this.delegate = futureCallable2;
    }

    @Override
    public final ListenableFuture call() throws Exception {
        int i = ConditionalGate.Latch.sequence;
        // compareAndSet lets a caller through only when it moves the gate from NOT_RUN to STARTED.
        // A call that finds the gate in any other phase does not reach the delegate.
        if (!this.gate.compareAndSet(ConditionalGate.Phase.NOT_RUN, ConditionalGate.Phase.STARTED)) {
            VoidValue.Pending<Object> futureAsSquare = ((VoidValue.Pending) null).cachedFuture;
            if (futureAsSquare != null) {
                return futureAsSquare;
            }
            return new VoidValue.Pending<>();
        }
        return this.delegate.call();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
