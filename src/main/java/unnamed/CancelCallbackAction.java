package unnamed;

public final class CancelCallbackAction implements SingleParamCallback {
  public final MessageHost host;
  public final CallbackRunnable callback;

  public CancelCallbackAction(MessageHost host, CallbackRunnable callback) {
    this.host = host;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object error) {
    Throwable localError = (Throwable) error;
    // Whatever the error, the callback is removed so a still-pending post does not run.
    host.handler.removeCallbacks(callback);
    return UnitValue.UNIT;
  }
}
