/*
 * A Runnable that delivers a null result to its listener each time it runs.
 */
package unnamed;

public final class ListenerRunnable implements Runnable {
    public final FutureListeners.Listener listener;

    public ListenerRunnable(FutureListeners.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.onResult((Object) null);
    }
}
