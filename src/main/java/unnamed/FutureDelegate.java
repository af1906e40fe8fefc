/*
 * Adapter whose apply ignores its argument and returns the future produced by the delegate's
 * createFuture on every call.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureDelegate implements hc2 {
    public final FutureSource delegate;

    public FutureDelegate(FutureSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ListenableFuture apply(Object object) {
        return delegate.createFuture();
    }
}
