/*
 * Executor that serializes submitted work: each task chained through submitRunnable or
 * submitCallable starts only after the previously submitted one completes. Both methods attach to
 * pendingTask under lock and make the new task the tail. execute bypasses the chain and hands work
 * directly to the ExecutorService.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialTaskExecutor implements Executor {
    public final ExecutorService executor;
    public final Object lock;
    /**
     * Tail of the chain. It starts as an already completed task, so the first submission runs
     * without waiting.
     */
    public Task<?> pendingTask;

    public SerialTaskExecutor(ExecutorService executorService) {
        Object obj = new Object();
        this.lock = obj;
        this.pendingTask = Tasks.forResult(null);
        this.executor = executorService;
    }

    public final Task<Void> submitRunnable(Runnable runnable) {
        Task<Void> task;
        // Holding the lock makes reading, chaining and replacing the tail one step. Without it,
        // two concurrent submissions could attach to the same tail and run side by side.
        synchronized (this.lock) {
            task = (Task<Void>) this.pendingTask.continueWithTask(this.executor, new RunnableContinuation(runnable));
            this.pendingTask = task;
        }
        return task;
    }

    public final <T> Task<T> submitCallable(Callable<Task<T>> callable) {
        Task<T> task;
        synchronized (this.lock) {
            task = (Task<T>) this.pendingTask.continueWithTask(this.executor, new CallableContinuation(callable));
            this.pendingTask = task;
        }
        return task;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Work passed here is not ordered against the chain and may overlap queued tasks.
        this.executor.execute(runnable);
    }
}
