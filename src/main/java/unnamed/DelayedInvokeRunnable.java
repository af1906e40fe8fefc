/*
 * Runnable that, when run, sends event code 2 to its TaskExecutor3.
 */
package unnamed;

public final class DelayedInvokeRunnable implements Runnable {
    public final TaskExecutor3 executor;

    public DelayedInvokeRunnable(TaskExecutor3 jobSupport) {
        this.executor = jobSupport;
    }

    @Override
    public final void run() {
        this.executor.handleEvent(2);
    }
}
