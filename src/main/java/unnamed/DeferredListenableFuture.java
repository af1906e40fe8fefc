/*
 * A ListenableFuture whose state lives in an inner SettableListenableFuture. Every query, listener
 * registration and cancel is forwarded to it. The constructor hooks a
 * CompletableFutureCancelHandler, built around this object, onto the given completion source.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** 由协程 Job 完成回调驱动结果的 {@link ListenableFuture}。 */
public final class DeferredListenableFuture<R> implements ListenableFuture<R> {
    public final SettableListenableFuture<R> deferred;

    @Override
    public final boolean cancel(boolean z) {
        return this.deferred.cancel(z);
    }

    public DeferredListenableFuture(ChildrenCompletionCheck childrenCompletionCheck) {
        // deferred is assigned before the handler is registered, so the field is already set even
        // if the handler runs during registration.
        this.deferred = new SettableListenableFuture<>();
        childrenCompletionCheck.invokeOnCompletion(new CompletableFutureCancelHandler((DeferredListenableFuture<Object>) this));
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.deferred.addListener(runnable, executor);
    }

    @Override
    public final R get() throws InterruptedException, ExecutionException {
        return this.deferred.get();
    }

    @Override
    public final R get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.deferred.get(j, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        // Reads the stored value directly instead of delegating. Only a Cancellation result
        // counts, so a normal or failed completion reports false.
        return this.deferred.value instanceof AbstractListenableFuture.Cancellation;
    }

    @Override
    public final boolean isDone() {
        return this.deferred.isDone();
    }
}
