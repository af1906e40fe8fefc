package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Callable that returns a ListenableFuture and may throw any Exception.
 */
public interface FutureCallable2<V> {

  public abstract ListenableFuture<V> call() throws Exception;
}
