/*
 * Adapts an ExecutorService to the plain Executor interface by passing each submitted Runnable
 * straight to it, with an ExecutionTracker stored alongside.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DelegatingExecutor implements Executor {
    public final Executor delegate;
    public final ExecutionTracker tracker;

    public DelegatingExecutor(ExecutorService executorService, ExecutionTracker executionTracker) {
        this.delegate = executorService;
        this.tracker = executionTracker;
    }

    @Override
    public final void execute(Runnable runnable) {
        delegate.execute(runnable);
    }
}
