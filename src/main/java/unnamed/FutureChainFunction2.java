/*
 * A chaining step that ignores its Void input and blocks on the held future to get an
 * AsyncLifecycle, then returns the future from that lifecycle's stop. A failure of the held future
 * surfaces as ExecutionException.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public final class FutureChainFunction2 implements FutureFunction {
    public final ListenableFuture future;

    public FutureChainFunction2(ListenableFuture listenableFuture) {
        this.future = listenableFuture;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws InterruptedException, ExecutionException {
        Void input = (Void) obj;
        AsyncLifecycle lifecycle = (AsyncLifecycle) this.future.get();
        return lifecycle.stop();
    }
}
