/*
 * When run, hands its stored callback to the stored dispatcher, so the dispatch happens on
 * whatever thread runs this task.
 */
package unnamed;

public final class DispatchTask2 implements Runnable {

    public final VideoParams.Dispatcher source;
    public final VideoParams.Callback callback;

    public DispatchTask2(VideoParams.Dispatcher source, PendingCallback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void run() {
        source.dispatch(callback);
    }
}
