/*
 * When called, it builds a TimeoutException whose message holds the future's string form and the
 * timeout in milliseconds. It passes that exception to the listener's setException and returns the
 * result of that call. Nothing here checks or cancels the future itself.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

/** Callable that fails the given listener with a {@link TimeoutException} naming the future. */
public final class TimeoutFutureCallable implements Callable<Object> {
  public final ListenableFuture future;
  public final FutureListeners.Listener settable;
  public final long timeoutMs;

  public TimeoutFutureCallable(
          FutureListeners.Listener settable, ListenableFuture future, long timeoutMs) {
    this.settable = settable;
    this.future = future;
    this.timeoutMs = timeoutMs;
  }

  @Override
  public final Object call() {
    // Example: with timeoutMs 500, the message ends "is not done within 500 ms."
    TimeoutException e = new TimeoutException("Future[" + future + "] is not done within " + timeoutMs + " ms.");
    return this.settable.setException(e);
  }
}
