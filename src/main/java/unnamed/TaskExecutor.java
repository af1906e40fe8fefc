/*
 * Contract for running Runnables now or after a delay, each returning a Future, with
 * RejectedExecutionException declared for refused work.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public interface TaskExecutor {
    Future<?> schedule(Runnable task, long delay) throws RejectedExecutionException;

    void setTimeout(long timeout);

    boolean isClosed();

    Future<?> submit(Runnable task) throws RejectedExecutionException;
}
