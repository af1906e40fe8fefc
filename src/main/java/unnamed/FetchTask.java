/*
 * Reads local storage at an already resolved URI and returns the result as a completed future. An
 * IOException goes to an optional failure handler together with a StorageRecovery, and the
 * handler's future is then chained to UriFutureFunction on the storage executor. When there is no
 * handler, or for an InvalidResponseException, the future fails with the original exception.
 */
package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public final class FetchTask implements FutureCallable2 {
    public final LocalStorage fetcher;

    public FetchTask(LocalStorage localStorage) {
        this.fetcher = localStorage;
    }

    @Override
    public final ListenableFuture call() throws ExecutionException {
        LocalStorage localStorage = this.fetcher;
        // getDone expects uriFuture to be finished before call runs.
        Uri uri = (Uri) ImmutableFutures.getDone(localStorage.uriFuture);
        try {
            return ImmutableFutures.immediateFuture(localStorage.read(uri));
        } catch (IOException e) {
            StorageRecovery recovery = new StorageRecovery(localStorage);
            OptionalValue handler = localStorage.failureHandler;
            if (!handler.isPresent()) {
                return ImmutableFutures.immediateFailedFuture(e);
            }
            if (!(e instanceof InvalidResponseException) && !(e.getCause() instanceof InvalidResponseException)) {
                FutureResult handled = ((IoFailureHandler) handler.get()).handle(e, recovery);
                UriFutureFunction retry = new UriFutureFunction(localStorage);
                int traceMode = TraceConfig.mode;
                LogScope scope = LogFactory.currentScope();
                // ScopedAsyncFunction carries the current log scope into the retry step.
                return ImmutableFutures.transformAsync(handled, new ScopedAsyncFunction(scope, retry), localStorage.executor);
            }
            return ImmutableFutures.immediateFailedFuture(e);
        }
    }
}
