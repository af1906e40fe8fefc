/*
 * Kotlin one-argument callback, invoked with a Throwable, that removes the held CallbackRunnable
 * from the host's handler and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelCallbackAction implements Function1 {
  public final MessageHost host;
  public final CallbackRunnable callback;

  public CancelCallbackAction(MessageHost host, CallbackRunnable callback) {
    this.host = host;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object error) {
    // Throws ClassCastException if the argument is not a Throwable.
    Throwable localError = (Throwable) error;
    host.handler.removeCallbacks(callback);
    return Unit.INSTANCE;
  }
}
