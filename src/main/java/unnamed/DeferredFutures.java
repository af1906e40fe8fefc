/*
 * Bridges a coroutine Deferred to a FutureAdapter future that a completer settles once the
 * deferred finishes.
 */
package unnamed;

public final class DeferredFutures {
    // Exposes the deferred result as a future that completes along with it.
    public static FutureAdapter.SafeFuture asListenableFuture(Deferred2 deferred) {
        FutureAdapter.Completer completer = new FutureAdapter.Completer<>();
        FutureAdapter.SafeFuture future = new FutureAdapter.SafeFuture<>(completer);
        // Linked before the handler is registered, since invokeOnCompletion runs the handler at
        // once if the deferred is already done.
        completer.future = future;
        completer.tag = CompletionResolver.class;
        try {
            deferred.invokeOnCompletion(new DeferredCompletionHandler(completer, deferred));
            completer.tag = "Deferred.asListenableFuture";
        } catch (Exception e) {
            future.setException(e);
        }
        return future;
    }
}
