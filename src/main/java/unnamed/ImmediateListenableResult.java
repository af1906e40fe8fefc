/*
 * Holds a future made once from the constructor value by lch.d; a attaches a listener wrapped in
 * x4d to it on the given executor, d hands it out as a ListenableFuture, and EMPTY wraps null.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class ImmediateListenableResult<T> implements zlo<T> {
  public static final ImmediateListenableResult<Object> EMPTY =
      new ImmediateListenableResult<>(null);
  public final szi.c future;

  public ImmediateListenableResult(T newValue) {
    future = lch.d(newValue);
  }

  @Override
  public final void a(Executor executor, zlo.a<? super T> listener) {
    x4d listenerWrapper = new x4d(this, listener);
    future.d(listenerWrapper, executor);
  }

  @Override
  public final void c(zlo.a<? super T> listener) {}

  @Override
  public final ListenableFuture<T> d() {
    return future;
  }
}
