/*
 * Wraps a plain Executor as a DispatcherHandle through ExecutorDispatcher.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorAdaptersKt {
    public static final DispatcherHandle fromExecutor(Executor executor) {
        return new ExecutorDispatcher(executor);
    }
}
