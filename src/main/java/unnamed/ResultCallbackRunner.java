/*
 * Runnable that hands the pending source's result to the callback; the result is read when run
 * executes, not at construction.
 */
package unnamed;

public final class ResultCallbackRunner implements Runnable {
    public final ResultDispatcher.Pending source;
    public final ResultListener.Callback callback;

    public ResultCallbackRunner(ResultDispatcher.Pending source, ResultListener.Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.deliver(source.result);
    }
}
