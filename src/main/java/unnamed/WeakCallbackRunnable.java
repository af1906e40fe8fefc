/*
 * Runs the holder's callback with the outer object's current value, doing nothing when the
 * callback reference yields null.
 */
package unnamed;

public final class WeakCallbackRunnable implements Runnable {
    public final WeakCallbacks.Holder holder;

    public WeakCallbackRunnable(WeakCallbacks.Holder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        WeakCallbacks.Holder holder = this.holder;
        WeakCallbacks.Callback callback = (WeakCallbacks.Callback) holder.callback.get();
        if (callback != null) {
            callback.onCallback(holder.this$0.getValue());
        }
    }
}
