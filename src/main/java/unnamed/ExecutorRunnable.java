/*
 * Runnable that does not run delegate itself when run. Instead it submits an ExecutorTask pairing
 * delegate with callback to the executor held by executor, so the work happens wherever that
 * executor runs it.
 */
package unnamed;

public final class ExecutorRunnable implements Runnable
{
    public final ExecutorHolder executor;
    public final Runnable delegate;
    public final ExecutorCallback callback;
    
    public ExecutorRunnable(final ExecutorHolder executor, final Runnable delegate, final ExecutorCallback callback) {
        this.executor = executor;
        this.delegate = delegate;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        this.executor.delegate.execute(new ExecutorTask(this.delegate, this.callback));
    }
}
