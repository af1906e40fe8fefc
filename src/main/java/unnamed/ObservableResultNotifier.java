/*
 * When run, completes the callback from source's liveData: an IllegalStateException if no Holder
 * is set yet, otherwise the holder's value.
 */
package unnamed;

public final class ObservableResultNotifier implements Runnable {
  public final ObservableValue source;
  public final ResultFutures.Callback2 callback;

  public ObservableResultNotifier(ObservableValue source, ResultFutures.Callback2 callback) {
    this.source = source;
    this.callback = callback;
  }

  @Override 
  public final void run() {
    ObservableValue.Holder holder = (ObservableValue.Holder) source.liveData.getValue();
    ResultFutures.Callback2 callback = this.callback;
    if (holder == null) {
      callback.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
    } else {
      callback.set(holder.value);
    }
  }
}
