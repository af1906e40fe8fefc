/*
 * Defers one dispatch: run forwards the stored key and value to the EventSource reachable from the
 * listener, so the call can be queued on any executor and performed later.
 */
package unnamed;

public final class DispatchTask implements Runnable {

    public final EventSource.Listener listener;

    public final Object value;

    public final long key;

    public DispatchTask(EventSource.Listener listener, Object obj, long j) {
        this.listener = listener;
        this.value = obj;
        this.key = j;
    }

    @Override
    public final void run() {
        EventSource source = listener.source;
        int sdkInt = BuildInfo.SDK_INT;
        source.dispatch(key, value);
    }
}
