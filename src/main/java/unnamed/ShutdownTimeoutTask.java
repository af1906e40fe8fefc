/*
 * Runnable that reads getShutdownTimeoutMillis from the object owner.k() returns and passes that
 * millisecond value to timeoutSink.b on each run.
 */
package unnamed;

public final class ShutdownTimeoutTask implements Runnable {
    public final ApplicationHolder owner;
    public final TaskExecutor timeoutSink;

    public ShutdownTimeoutTask(ApplicationHolder applicationHolder, TaskExecutor taskExecutor) {
        this.owner = applicationHolder;
        this.timeoutSink = taskExecutor;
    }

    @Override
    public final void run() {
        long shutdownTimeoutMillis = this.owner.k().getShutdownTimeoutMillis();
        this.timeoutSink.b(shutdownTimeoutMillis);
    }
}
